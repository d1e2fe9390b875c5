/*
 * Single-argument callback bound to one BottomImageViewPagerFragment. Its index picks which of
 * three static fragment methods receives that fragment plus the invoked argument, and that
 * method's result is returned.
 */
package com.zenlevo.mercury.ui.common;

import FunctionUnits.Pair2;
import kotlin.jvm.functions.Function1;

public final class BottomImageFragmentFunction implements Function1 {
    public final int index;
    public final BottomImageViewPagerFragment fragment;

    public BottomImageFragmentFunction(BottomImageViewPagerFragment bottomImageViewPagerFragment, int i) {
        this.index = i;
        this.fragment = bottomImageViewPagerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        BottomImageViewPagerFragment bottomImageViewPagerFragment = this.fragment;
        // Case 0 and the default expect an Integer argument and case 1 expects a Pair2. The caller
        // must pass the type that matches the index, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return BottomImageViewPagerFragment.setSelectedPageIndex(bottomImageViewPagerFragment, (Integer) obj);
            case 1:
                return BottomImageViewPagerFragment.dispatchInsetsToFragment(bottomImageViewPagerFragment, (Pair2) obj);
            default:
                return BottomImageViewPagerFragment.resolveRefreshablesForPage(bottomImageViewPagerFragment, (Integer) obj);
        }
    }
}
