/*
 * Adapts sticker selection to a Kotlin two-argument function taking a View and a Sticker. It
 * forwards both, with the captured StickerListFragmentBase, to the feed or the picker selection
 * helper according to the selector.
 */
package com.zenlevo.mercury.ui.sticker;

import kotlin.jvm.functions.Function2;

import android.view.View;

import com.zenlevo.mercurymodel.Sticker;

public final class StickerSelectFunction implements Function2 {
    public final int selector;
    public final StickerListFragmentBase base;
    public StickerSelectFunction(StickerListFragmentBase base, int selector) {
        this.selector = selector;
        this.base = base;
    }

    @Override
    public final Object invoke(Object argument, Object argument2) {
        // selector picks which lambda body this instance stands for
        switch (this.selector) {
            case 0:
                // The View must come first and the Sticker second; swapped or wrongly typed
                // arguments fail the cast with ClassCastException.
                return StickerListFragmentBase.selectStickerInFeed(base, (View) argument, (Sticker) argument2);
            // Every selector except 0 takes the picker path.
            default:
                return StickerListFragmentBase.selectStickerInPicker(base, (View) argument, (Sticker) argument2);
        }
    }
}
