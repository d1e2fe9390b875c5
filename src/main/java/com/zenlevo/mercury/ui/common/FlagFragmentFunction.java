/*
 * Turns a one-argument call carrying a View into FlagFragment's back-click handler for selector 0
 * or its done-button handler for any other selector, both run against the captured fragment.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class FlagFragmentFunction implements Function1 {
    public final int selector;
    public final FlagFragment fragment;

    public FlagFragmentFunction(FlagFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (selector) {
            case 0:
                return FlagFragment.onBackClick(fragment, (View) arg0);
            default:
                return FlagFragment.doneButtonClicked(fragment, (View) arg0);
        }
    }
}
