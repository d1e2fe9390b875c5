/*
 * Routes clicks from the notification settings screen to one of nine static handlers on
 * NotificationSettingsFragment, so one listener class can be attached to many views by giving each
 * a different classId. The stored fragment is passed to the handler along with the clicked view,
 * and the listener keeps no other state.
 */
package com.zenlevo.mercury.ui.user.detail;

import android.view.View;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    // Selects which fragment callback this listener forwards to.
    public final int classId;
    public final NotificationSettingsFragment fragment;

    public NotificationSettingsClickListener(NotificationSettingsFragment notificationSettingsFragment, int classId) {
        this.classId = classId;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 through 7 each select one handler. Any other value, such as 8 or -1, reaches
        // toggleCommentOnlyMe, so a new handler needs its own case placed before the default.
        switch (classId) {
            case 0:
                NotificationSettingsFragment.showLikesInfo(this.fragment, view);
                return;

            case 1:
                NotificationSettingsFragment.onCancelClick(this.fragment, view);
                return;

            case 2:
                NotificationSettingsFragment.toggleCheckbox1(this.fragment, view);
                return;

            case 3:
                NotificationSettingsFragment.toggleCircleAnnouncement(this.fragment, view);
                return;

            case 4:
                NotificationSettingsFragment.toggleCircleShowInPublic(this.fragment, view);
                return;

            case 5:
                NotificationSettingsFragment.toggleCheckboxVisit(this.fragment, view);
                return;

            case 6:
                NotificationSettingsFragment.toggleKeepDefault(this.fragment, view);
                return;

            case 7:
                NotificationSettingsFragment.toggleCommentAll(this.fragment, view);
                return;

            default:
                NotificationSettingsFragment.toggleCommentOnlyMe(this.fragment, view);
                return;
        }
    }
}
