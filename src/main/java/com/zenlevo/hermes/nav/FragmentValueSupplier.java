/*
 * Defers one call on the captured fragment until invoke runs: variant 0 calls resolveSheetState, 1
 * calls popBackStackIfNotEmpty, and any other value calls onBackClicked, each returning the
 * helper's result.
 */
package com.zenlevo.hermes.nav;

public final class FragmentValueSupplier implements ContentHolder.Function0 {

    public final int variant;

    public final NavBottomSheetDialogFragment fragment;

    public FragmentValueSupplier(NavBottomSheetDialogFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        NavBottomSheetDialogFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                return NavBottomSheetDialogFragment.resolveSheetState(fragment);
            case 1:
                return NavBottomSheetDialogFragment.popBackStackIfNotEmpty(fragment);
            default:
                return NavBottomSheetDialogFragment.onBackClicked(fragment);
        }
    }
}
