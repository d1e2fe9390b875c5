/*
 * Supplies either the selectedStatusOwner or the selectedStatusViewModelFactory result of
 * AnimatedStickerListFragment through one Kotlin Function0. The helper is evaluated against the
 * captured fragment each time invoke runs, with nothing cached here.
 */
package com.zenlevo.mercury.ui.sticker;

import kotlin.jvm.functions.Function0;

public final class AnimatedStickerListFunction implements Function0 {
    public final int selector;
    public final AnimatedStickerListFragment fragment;
    public AnimatedStickerListFunction(AnimatedStickerListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance stands for
        switch (this.selector) {
            case 0:
                return AnimatedStickerListFragment.selectedStatusOwner(fragment);
            // Any selector other than 0 returns the factory.
            default:
                return AnimatedStickerListFragment.selectedStatusViewModelFactory(fragment);
        }
    }
}
