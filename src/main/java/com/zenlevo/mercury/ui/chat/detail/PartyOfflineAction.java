/*
 * Wraps a PartyOfflineFragment and an index into a one-argument function, so a single class can
 * serve as the callback for a button, a layout or a user value, each sent to its own static
 * fragment handler.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.widget.FrameLayout;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercurymodel.User;

public final class PartyOfflineAction implements Function1 {
    public final int index;
    public final PartyOfflineFragment fragment;

    public PartyOfflineAction(PartyOfflineFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        PartyOfflineFragment fragment = this.fragment;
        switch (index) {
            case 0:
                return PartyOfflineFragment.handleProgressButton(fragment, (ProgressTextButton) p0);
            case 1:
                return PartyOfflineFragment.handleFrameLayout(fragment, (FrameLayout) p0);
            default:
                // Any index from 2 up, or below 0, expects a User argument.
                return PartyOfflineFragment.handleUser(fragment, (User) p0);
        }
    }
}
