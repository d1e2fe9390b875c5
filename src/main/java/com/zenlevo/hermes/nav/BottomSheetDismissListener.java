/*
 * Refreshes a bottom sheet's action-bar controller whenever the watched FragmentManager back stack
 * changes; the start and commit notifications are left empty, so only the finished-change callback
 * does anything.
 */
package com.zenlevo.hermes.nav;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class BottomSheetDismissListener implements FragmentManager.OnBackStackChangedListener {

    public final NavBottomSheetDialogFragment sheet;

    public BottomSheetDismissListener(NavBottomSheetDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onBackStackChangeStarted(Fragment fragment, boolean saved) {

    }

    @Override
    public final void onBackStackChangeCommitted(Fragment fragment, boolean detached) {

    }

    @Override
    public final void onBackStackChanged() {
        sheet.updateActionBarController();
    }
}
