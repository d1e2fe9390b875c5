/*
 * Zero-argument Kotlin function that holds a reaction detail fragment and runs one of its
 * callbacks, chosen by the construction index. Index 0 runs the callback used when reactions are
 * refreshed, any other index runs the one from reaction setup, and the callback's result is
 * returned.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function0;

public final class ReactionDetailInvoker implements Function0 {
    public final int index;
    public final ReactionDetailFragment fragment;

    public ReactionDetailInvoker(ReactionDetailFragment reactionDetailFragment, int i) {
        this.index = i;
        this.fragment = reactionDetailFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ReactionDetailFragment reactionDetailFragment = this.fragment;
        switch (i) {
            case 0:
                return ReactionDetailFragment.refreshReactions$lambda$6(reactionDetailFragment);
            default:
                return ReactionDetailFragment.setupReactions$lambda$2(reactionDetailFragment);
        }
    }
}
