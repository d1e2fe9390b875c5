/*
 * Routes a popup dismissal back to the object that opened the popup, stored untyped in owner, with
 * the index deciding both the cast and the cleanup that runs. The index and the owner's type must
 * agree, or the cast throws ClassCastException.
 */
package com.zenlevo.mercurystyle.prompt;

import checks.Intrinsics;

import android.widget.PopupWindow;

import popup.ActivityLaunchAdapter;
import popup.DialogHolder;
import popup.TouchOwner;

// Dismiss handler shared by several popup owners; the index tells which owner type it holds.
public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final int index;
    public final Object owner;

    public MenuDismissListener(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final void onDismiss() {
        int i = this.index;
        Object obj = this.owner;
        switch (i) {
            case 0:
                MercuryMenu.clearNavPopupWindow((MercuryMenu) obj);
                return;
            case 1:
                TouchOwner touchOwner = (TouchOwner) obj;
                Intrinsics.checkNotNullParameter(touchOwner, "this$0");
                touchOwner.handleDismiss();
                return;
            case 2:
                ActivityLaunchAdapter activityLaunchAdapter = (ActivityLaunchAdapter) obj;
                int i3 = ActivityLaunchAdapter.$r8$clinit;
                Intrinsics.checkNotNullParameter(activityLaunchAdapter, "this$0");
                // Clears the stored callback now that the popup has been dismissed.
                activityLaunchAdapter.dismissCallback = null;
                return;
            // Any index above 2 treats the owner as a DialogHolder.
            default:
                DialogHolder dialogHolder = (DialogHolder) obj;
                int i4 = DialogHolder.$r8$clinit;
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                // The dialog reference is cleared before the callback runs, so code inside the
                // callback already sees no open dialog.
                dialogHolder.dialog = null;
                dialogHolder.dismissCallback.invoke();
                return;
        }
    }
}
