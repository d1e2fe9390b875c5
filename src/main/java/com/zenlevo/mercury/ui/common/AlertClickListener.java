/*
 * Routes a view click to one of three static handlers, chosen by the id fixed at construction. The
 * two stored objects are cast to the types the chosen handler expects, so callers must pass them
 * in the order and with the types that match the id.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

import androidx.lifecycle.y5ZTYiiMX7Tg7RQ7aR39s3G;

public final class AlertClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int id;

    public AlertClickListener(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        // Id 0 goes to the alert handler, id 1 to the horizon alert handler, and any other id,
        // negatives included, to the poll panel handler.
        if (i == 0) {
            MercuryAlert.onAlertButtonClick((AlertAction) this.first, (MercuryAlert) this.second, view);
        } else if (i != 1) {
            PollPanelKt.onPollPanelClick((y5ZTYiiMX7Tg7RQ7aR39s3G) this.first, (PollPanelHost.PollPanelListener) this.second, view);
        } else {
            MercuryAlertHorizon.onAlertButtonClick((AlertAction) this.first, (MercuryAlertHorizon) this.second, view);
        }
    }
}
