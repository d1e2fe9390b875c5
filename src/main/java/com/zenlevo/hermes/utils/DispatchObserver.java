/*
 * Gathers several LiveData observers under one Observer type. The kind fixed at construction
 * selects, inside onChanged, which static handler receives the captured target together with the
 * emitted value.
 */
package com.zenlevo.hermes.utils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.y5ZTYiiMX7Tg7RQ7aR39s3G;

import com.zenlevo.mercury.databinding.LayoutMediaHolderDebugLabelBinding;
import com.zenlevo.mercury.ui.chat.miniroom.ScreeningRoomMiniRoomFragment;
import com.zenlevo.mercury.ui.post.detail.ExoPlayerService;
import com.zenlevo.mercury.ui.post.detail.MediaViewHolder;

public final class DispatchObserver implements Observer {
    public final int kind;
    public final Object target;

    public DispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                FragmentUtilsKt$addOnViewDestroyListener$1.onViewLifecycleOwnerChanged((kotlin.jvm.functions.Function0) this.target, (y5ZTYiiMX7Tg7RQ7aR39s3G) obj);
                return;
            case 1:
                ScreeningRoomMiniRoomFragment.onActivityTypeChanged((ScreeningRoomMiniRoomFragment) this.target, (Integer) obj);
                return;
            // Kinds 0 and 1 have their own branches. Kind 2 and any other value fall here, where
            // the emitted ExoPlayerService is handed to the debug label binding.
            default:
                MediaViewHolder.setDebugPlayerId((LayoutMediaHolderDebugLabelBinding) this.target, (ExoPlayerService) obj);
                return;
        }
    }
}
