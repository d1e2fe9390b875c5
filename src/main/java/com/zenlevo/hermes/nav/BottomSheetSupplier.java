/*
 * Each invoke returns the sheet's shared no-op callback.
 */
package com.zenlevo.hermes.nav;

public final class BottomSheetSupplier implements ContentHolder.Function0 {
    @Override
    public final Object invoke() {
        return NavBottomSheetDialogFragment.noOpCallback();
    }
}
