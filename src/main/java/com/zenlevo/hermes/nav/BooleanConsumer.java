/*
 * Receives an activity result and logs it through Timber as the outcome of the
 * notification-permission request.
 */
package com.zenlevo.hermes.nav;

import androidx.activity.result.ActivityResultCallback;

public final class BooleanConsumer implements androidx.activity.result.ActivityResultCallback<Object> {
    public final int $r8$classId;

    public BooleanConsumer(int i) {
        this.$r8$classId = i;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Both ids log the same message; the cast to Boolean throws ClassCastException for any
        // other result type, while a null result is logged as "null".
        switch (this.$r8$classId) {
            case 0:
                timber.log.Timber.d("buildRequestNotificationPermission result " + (Boolean) obj);
                break;
            default:
                timber.log.Timber.d("buildRequestNotificationPermission result " + (Boolean) obj);
                break;
        }
    }
}
