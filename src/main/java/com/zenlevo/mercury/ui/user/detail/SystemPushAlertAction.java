/*
 * Defers resolving a system push alert until the function is invoked. classId chooses the accepted
 * or declined outcome, and the stored dialog host goes to the matching SubscribeAble default
 * implementation.
 */
package com.zenlevo.mercury.ui.user.detail;

import DialogHosts.BitmapResultCallback;
import DialogHosts.DialogHost;
import kotlin.jvm.functions.Function0;

public final class SystemPushAlertAction implements Function0 {
    // Selects whether the alert is resolved as accepted or declined.
    public final int classId;
    public final DialogHost target;

    public SystemPushAlertAction(BitmapResultCallback token, int classId) {
        this.classId = classId;
        this.target = token;
    }

    @Override
    public final Object invoke() {

        // Only 0 means accepted; every other value declines.
        switch (this.classId) {
            case 0:
                return SubscribeAble.DefaultImpls.resolveSystemPushAlertAccepted(this.target);
            default:
                return SubscribeAble.DefaultImpls.resolveSystemPushAlertDeclined(this.target);
        }
    }
}
