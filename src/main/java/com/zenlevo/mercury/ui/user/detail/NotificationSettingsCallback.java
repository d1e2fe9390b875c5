/*
 * Adapts static NotificationSettingsFragment handlers to a one-argument Kotlin function, so one
 * class can stand in for five different callbacks chosen by classId. The argument's runtime type
 * must suit the chosen branch: a Boolean for cases 0 and 1, a ProgressTextButton for 2 and 3, and
 * a LinearLayout otherwise.
 */
package com.zenlevo.mercury.ui.user.detail;

import kotlin.jvm.functions.Function1;

import android.widget.LinearLayout;

import com.zenlevo.hermes.view.ProgressTextButton;

public final class NotificationSettingsCallback implements Function1 {
    // Selects which fragment callback this function forwards to.
    public final int classId;
    public final NotificationSettingsFragment fragment;

    public NotificationSettingsCallback(NotificationSettingsFragment notificationSettingsFragment, int classId) {
        this.classId = classId;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each cast runs only inside its own case, so a wrongly typed argument throws
        // ClassCastException there. The handler's return value becomes this function's result.
        switch (classId) {
            case 0:
                return NotificationSettingsFragment.onCommentAllUnchecked(this.fragment, (Boolean) obj);

            case 1:
                return NotificationSettingsFragment.onCommentOnlyMeChecked(this.fragment, (Boolean) obj);

            case 2:
                return NotificationSettingsFragment.onDoneAction(this.fragment, (ProgressTextButton) obj);

            case 3:
                return NotificationSettingsFragment.onDoneConfirm(this.fragment, (ProgressTextButton) obj);

            default:
                // Any classId outside 0 to 3 ends up here.
                return NotificationSettingsFragment.flipCheckboxFirst(this.fragment, (LinearLayout) obj);
        }
    }
}
