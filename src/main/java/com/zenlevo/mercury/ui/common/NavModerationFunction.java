/*
 * Single-argument callback that carries a LiveData and a NavFragment and routes to either the
 * moderation report or the reveal-state handler.
 */
package com.zenlevo.mercury.ui.common;

import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.nav.NavFragment;
import kotlin.jvm.functions.Function1;

public final class NavModerationFunction implements Function1 {
    public final int index;
    public final LiveData lifecycleOwner;
    public final NavFragment fragment;

    /**
     * The index is set by which constructor is called: LiveData first gives 0 and NavFragment
     * first gives 1, so argument order alone selects the behaviour.
     */
    public NavModerationFunction(LiveData lifecycleOwner, NavFragment fragment) {
        this.index = 0;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
    }

    public NavModerationFunction(NavFragment fragment, LiveData lifecycleOwner) {
        this.index = 1;
        this.fragment = fragment;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        NavFragment navFragment = this.fragment;
        LiveData liveData = this.lifecycleOwner;
        // Index 0 expects a TextView argument and index 1 a RevealState. The two handlers take the
        // LiveData and the fragment in opposite orders.
        switch (i) {
            case 0:
                return ModerationAndAppealKt.reportLiveObject(liveData, navFragment, (TextView) obj);
            default:
                return RevealMediaKt.onRevealStateChanged(navFragment, liveData, (RevealStates.RevealState) obj);
        }
    }
}
