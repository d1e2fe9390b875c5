/*
 * Holds a VotersFragment and an index. On invoke, it runs one of two static refresh calls and
 * returns its result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function0;

/**
 * Triggers the VotersFragment refresh selected by index.
 */
public final class VotersRefreshSupplier implements Function0 {
    public final int index;
    public final VotersFragment fragment;

    public VotersRefreshSupplier(VotersFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return VotersFragment.refreshVoteListAgain(fragment);
            }
            // Only index 0 calls refreshVoteListAgain. Index 1 and every other value call
            // refreshVoteList.
            case 1:
            default: {
                return VotersFragment.refreshVoteList(fragment);
            }
        }
    }
}
