/*
 * On each no-argument call, returns the delete item or the cancel item that
 * BottomSheetOptionFragment builds for the captured fragment, chosen by the selector fixed at
 * construction.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function0;

public final class BottomSheetOptionAction implements Function0 {
    public final int selector;
    public final BottomSheetOptionFragment fragment;

    public BottomSheetOptionAction(BottomSheetOptionFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0 yields the cancel item.
        switch (selector) {
            case 0:
                return BottomSheetOptionFragment.buildDeleteItem(fragment);
            default:
                return BottomSheetOptionFragment.buildCancelItem(fragment);
        }
    }
}
