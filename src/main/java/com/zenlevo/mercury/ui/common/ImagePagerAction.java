/*
 * Zero-argument counterpart to BottomImageFragmentFunction for the same fragment type. Index 0
 * returns the selected page's refreshables, and any other index scrolls the fragment to the top.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function0;

public final class ImagePagerAction implements Function0 {
    public final int index;
    public final BottomImageViewPagerFragment fragment;

    public ImagePagerAction(BottomImageViewPagerFragment bottomImageViewPagerFragment, int i) {
        this.index = i;
        this.fragment = bottomImageViewPagerFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        BottomImageViewPagerFragment bottomImageViewPagerFragment = this.fragment;
        // Neither branch takes an argument, so each result depends only on state held by the
        // captured fragment.
        switch (i) {
            case 0:
                return BottomImageViewPagerFragment.selectedPageRefreshables(bottomImageViewPagerFragment);
            default:
                return BottomImageViewPagerFragment.scrollFragmentToTop(bottomImageViewPagerFragment);
        }
    }
}
