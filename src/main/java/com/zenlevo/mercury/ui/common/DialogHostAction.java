/*
 * Zero-argument callback that maps an index to one of thirteen static handlers spread across
 * common alerts, media picking and permission handling. Each handler receives the same dialog
 * host.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function0;

public final class DialogHostAction implements Function0 {
    public final int index;
    public final DialogHosts.DialogHost host;

    /**
     * The field is typed as DialogHost, but the only constructor takes a BitmapResultCallback, so
     * every instance holds one of those.
     */
    public DialogHostAction(DialogHosts.BitmapResultCallback bitmapResultCallback, int i) {
        this.index = i;
        this.host = bitmapResultCallback;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        DialogHosts.DialogHost dialogHost = this.host;
        // Indexes 0 through 4 go to alert resume handlers, 5 through 10 to media-source handlers,
        // and 11 to the denial after a dialog. Any other value, including a negative one, goes to
        // the plain denial.
        switch (i) {
            case 0:
                return CommonAlertsKt.resumeYesOrCancelWithTrue(dialogHost);
            case 1:
                return CommonAlertsKt.resumeYesOrCancelWithFalse(dialogHost);
            case 2:
                return CommonAlertsKt.resumeNotice(dialogHost);
            case 3:
                return CommonAlertsKt.resumeSureWithFalse(dialogHost);
            case 4:
                return CommonAlertsKt.resumeSureWithTrue(dialogHost);
            case 5:
                return MediaPickerKt.chooseEditSource(dialogHost);
            case 6:
                return MediaPickerKt.chooseMediaSourceEighteen(dialogHost);
            case 7:
                return MediaPickerKt.chooseMediaSourceNineteen(dialogHost);
            case 8:
                return MediaPickerKt.chooseMediaSourceTwenty(dialogHost);
            case 9:
                return MediaPickerKt.chooseMediaSourceTwentyOne(dialogHost);
            case 10:
                return MediaPickerKt.chooseSourceDismiss(dialogHost);
            case 11:
                return PermissionUtilKt.resumeDeniedAfterDialog(dialogHost);
            default:
                return PermissionUtilKt.resumeDenied(dialogHost);
        }
    }
}
