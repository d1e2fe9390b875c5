/*
 * Supplies either the selectedStatusViewModelOwner or the selectedStatusViewModelFactory result of
 * CustomizedStickerFragment through one Kotlin Function0. The helper is recomputed from the
 * captured fragment on each invoke.
 */
package com.zenlevo.mercury.ui.sticker;

import kotlin.jvm.functions.Function0;

public final class CustomizedStickerFunction implements Function0 {
    public final int selector;
    public final CustomizedStickerFragment fragment;
    public CustomizedStickerFunction(CustomizedStickerFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance stands for
        switch (this.selector) {
            case 0:
                return CustomizedStickerFragment.selectedStatusViewModelOwner(fragment);
            // Any selector other than 0 yields the factory.
            default:
                return CustomizedStickerFragment.selectedStatusViewModelFactory(fragment);
        }
    }
}
