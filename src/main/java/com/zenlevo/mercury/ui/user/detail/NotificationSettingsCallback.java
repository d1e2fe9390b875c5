package com.zenlevo.mercury.ui.user.detail;

import kotlin.jvm.functions.Function1;

import android.widget.LinearLayout;

import com.zenlevo.hermes.view.ProgressTextButton;

/**
 * One function object serves five fragment handlers; classId picks the handler and fixes the type
 * the argument must have.
 */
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
        int classId = this.classId;
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;

        switch (classId) {
            case 0:
                // Cases 0 and 1 need a Boolean and cases 2 and 3 a ProgressTextButton; an argument
                // of any other type throws ClassCastException.
                return NotificationSettingsFragment.onCommentAllUnchecked(notificationSettingsFragment, (Boolean) obj);

            case 1:
                return NotificationSettingsFragment.onCommentOnlyMeChecked(notificationSettingsFragment, (Boolean) obj);

            case 2:
                return NotificationSettingsFragment.onDoneAction(notificationSettingsFragment, (ProgressTextButton) obj);

            case 3:
                return NotificationSettingsFragment.onDoneConfirm(notificationSettingsFragment, (ProgressTextButton) obj);

            // Any classId outside 0 to 3 falls through here and must be given a LinearLayout.
            default:
                return NotificationSettingsFragment.flipCheckboxFirst(notificationSettingsFragment, (LinearLayout) obj);
        }
    }
}
