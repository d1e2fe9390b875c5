/*
 * Captures up to four values and forwards them, with one call-time argument, to a navigation
 * lambda, a waiting-list update or a media-picker callback. Each constructor fixes $r8$classId to
 * match the types it stores in value, listener, helper and order, so invoke's casts hold for every
 * instance built through them.
 */
package com.zenlevo.hermes.nav;

import navigation.NavOptions;
import navigation.RevealState;

import android.os.Bundle;

import com.zenlevo.hermes.viewmodel.ManualListAdapter;
import com.zenlevo.mercury.ui.chat.list.ChatroomWaitingListFragment;
import com.zenlevo.mercury.ui.common.MediaPickerKt;
import com.zenlevo.mercury.ui.common.PickMediaConfig;

import java.util.List;

import androidx.fragment.app.Fragment;

public final class NavigationFunction implements ContentHolder.Function1 {
    public final int $r8$classId;
    public final Object helper;
    public final Object listener;
    /**
     * A plain int used by all three paths; each lambda receives it alongside the captured objects.
     */
    public final int order;
    public final Object value;

    @Override // ContentHolder.Function1
    public final Object invoke(Object obj) {
        return switch (this.$r8$classId) {
            // Id 0 receives the call-time Bundle last, after order, the fragment, the reveal state
            // and the options.
            case 0 -> NavigationKt.navigateFromFragment$lambda$6(this.order, (Fragment) this.value, (RevealState) this.listener, (NavOptions) this.helper, (Bundle) obj);
            // Id 1 casts value to Integer, which can be null because its constructor takes a boxed
            // Integer; the List arrives at call time.
            case 1 -> ChatroomWaitingListFragment.setupOccupiedPlayers$lambda$7$lambda$6((Integer) this.value, (ManualListAdapter) this.listener, (ChatroomWaitingListFragment) this.helper, this.order, (List) obj);
            // Any other id, which its constructor only ever sets to 2, expects an Integer at call
            // time.
            default -> MediaPickerKt.pickLocalMedia$lambda$10((Fragment) this.value, (PickMediaConfig) this.listener, this.order, (String) this.helper, (Integer) obj);
        };
    }

    public NavigationFunction(int i, Fragment fragment, RevealState revealState, NavOptions navOptions) {
        this.$r8$classId = 0;
        this.order = i;
        this.value = fragment;
        this.listener = revealState;
        this.helper = navOptions;
    }

    public NavigationFunction(Fragment fragment, PickMediaConfig pickMediaConfig, int i, String str) {
        this.$r8$classId = 2;
        this.value = fragment;
        this.listener = pickMediaConfig;
        this.order = i;
        this.helper = str;
    }

    public NavigationFunction(Integer num, ManualListAdapter manualListAdapter, ChatroomWaitingListFragment chatroomWaitingListFragment, int i) {
        this.$r8$classId = 1;
        this.value = num;
        this.listener = manualListAdapter;
        this.helper = chatroomWaitingListFragment;
        this.order = i;
    }
}
