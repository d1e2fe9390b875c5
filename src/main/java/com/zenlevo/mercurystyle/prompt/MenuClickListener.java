/*
 * Forwards a click to one of two static MercuryMenu helpers, handing over the popup window
 * captured at construction together with the clicked view.
 */
package com.zenlevo.mercurystyle.prompt;

import android.view.View;
import android.widget.PopupWindow;

// Click handler for menu popups; the index selects which dismiss action runs.
public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final PopupWindow window;

    public MenuClickListener(PopupWindow window, int i) {
        this.index = i;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MercuryMenu.dismissBlurWindowOnClick(this.window, view);
                return;
            // Every index except 0 takes this branch, so only 0 selects the blur-window variant.
            default:
                MercuryMenu.dismissPopupWindow(this.window, view);
                return;
        }
    }
}
