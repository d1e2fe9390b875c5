package com.zenlevo.hermes.nav;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;
import androidx.fragment.app.YFyfEGDrtUl1GvWtxTctN;

/**
 * Reacts only to the third callback; the two fragment callbacks do nothing.
 */
public final class BottomSheetDismissListener implements YFyfEGDrtUl1GvWtxTctN {

    public final NavBottomSheetDialogFragment sheet;

    public BottomSheetDismissListener(NavBottomSheetDialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void jcSgNinTP2MBMgUCgZ0(XpUsSjIZkp6WYlaSg0efdKkdr fragment, boolean saved) {

    }

    @Override
    public final void jegNbgqIjU9vyF8iZ6ebwOvHv(XpUsSjIZkp6WYlaSg0efdKkdr fragment, boolean detached) {

    }

    @Override
    public final void bGwf7OcfsXl() {
        // Refreshes the action bar controller of the sheet this listener was created for.
        NavBottomSheetDialogFragment.refreshActionBarController(sheet);
    }
}
