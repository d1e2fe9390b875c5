/*
 * Wraps one of four callbacks that need an extra int alongside a captured object, chosen by an
 * integer kind. invoke passes the captured object first, the stored index second and its own
 * argument third, each cast to the chosen target's types, and returns the result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;

import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.ui.chat.list.ChatroomPlayersFragment;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercury.ui.sticker.StickerListFragmentBase;

public final class ChatDetailIndexedFunction implements Function1 {
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * The parameter order is target, index, kind. Swapping the two ints silently changes both the
     * routed call and the index it receives.
     */
    public ChatDetailIndexedFunction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                return StageFragmentKt.applyStageHeight((View) target, index, (ChatroomEventWrappers.ChatItem) value);
            case 1:
                return ChatroomPlayersFragment.bindPlayers((ChatroomPlayersFragment) target, index, (Chat) value);
            case 2:
                return MediaDisplayKt.loadResource2((ImageView) target, index, (String) value);
            default:
                return StickerListFragmentBase.onSliderTabClicked((StickerListFragmentBase) target, index, (View) value);
        }
    }
}
