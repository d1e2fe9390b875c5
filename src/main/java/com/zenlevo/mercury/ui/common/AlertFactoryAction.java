/*
 * Zero-argument callback whose index, fixed at construction, picks one of three static alert
 * actions, and invoke returns that action's result.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function0;

public final class AlertFactoryAction implements Function0 {
    public final int index;

    public AlertFactoryAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // 0 calls the current-alert dismissal, 1 the base cancel handler, and any other value the
        // horizon dismiss callback.
        switch (this.index) {
            case 0:
                return MercuryAlert.dismissCurrentAlert();
            case 1:
                return MercuryAlertBase.defaultCancelHandler();
            default:
                return MercuryAlertHorizon.dismissActionCallback();
        }
    }
}
