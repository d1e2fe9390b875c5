/*
 * Handles tab clicks for two tab layouts. It captures a pager, the tab's index and a listener, and
 * on invoke forwards them with the clicked holder and view to the matching handleTabClick. Kind 0
 * selects the title-tab handler; any other kind selects the media-tab handler.
 */
package com.zenlevo.hermes.view;

import ContentHolder.Function0;
import ContentHolder.TwoArgFunction;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zenlevo.mercury.ui.common.MediaTabHolder;
import com.zenlevo.mercury.ui.common.SlidingMediaTabLayoutKt;

public final class PagerTabTwoArgFunction implements TwoArgFunction {
    public final ViewPager2 pager;
    public final int tabIndex;
    public final Function0 listener;
    public final int kind;

    public PagerTabTwoArgFunction(ViewPager2 pager, int tabIndex, Function0 listener, int kind) {
        super();
        this.kind = kind;
        this.pager = pager;
        this.tabIndex = tabIndex;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Function0 listener = this.listener;
        int tabIndex = this.tabIndex;
        ViewPager2 pager = this.pager;
        // The kind decides how p1 is cast, so a TitleTabHolder passed with a nonzero kind fails
        // with a ClassCastException.
        switch (kind) {
            case 0: {
                return SlidingTabLayoutKt.handleTabClick(pager, tabIndex, listener, (TitleTabHolder) p1, (View) p2);
            }
            default: {
                return SlidingMediaTabLayoutKt.handleTabClick(pager, tabIndex, listener, (MediaTabHolder) p1, (View) p2);
            }
        }
    }
}
