/*
 * Returns the result of one of three StickerViewPagerFragment helpers through a single Kotlin
 * Function0, with the selector fixed at construction choosing the helper. The helper runs again on
 * every invoke, and nothing is cached in this class.
 */
package com.zenlevo.mercury.ui.sticker;

import kotlin.jvm.functions.Function0;

public final class StickerViewPagerFunction implements Function0 {
    public final int selector;
    public final StickerViewPagerFragment fragment;
    public StickerViewPagerFunction(StickerViewPagerFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // selector picks which lambda body this instance stands for
        switch (this.selector) {
            case 0:
                return StickerViewPagerFragment.customizedStickerFragment(fragment);
            // Selector 1 yields onlineStatusListFragment.
            case 1:
                return StickerViewPagerFragment.onlineStatusListFragment(fragment);
            // Selector 2 or any other value outside 0 and 1 yields animatedStickerListFragment.
            default:
                return StickerViewPagerFragment.animatedStickerListFragment(fragment);
        }
    }
}
