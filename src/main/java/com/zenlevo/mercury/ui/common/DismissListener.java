/*
 * Relays a dialog dismissal to one of two static dismiss handlers: id 0 selects the plain alert
 * one, and any other id selects the horizon alert one.
 */
package com.zenlevo.mercury.ui.common;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int id;

    public DismissListener(int i) {
        this.id = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.id != 0) {
            MercuryAlertHorizon.onDismiss(dialogInterface);
        } else {
            MercuryAlert.onDismiss(dialogInterface);
        }
    }
}
