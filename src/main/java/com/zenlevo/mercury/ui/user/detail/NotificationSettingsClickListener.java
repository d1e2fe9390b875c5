package com.zenlevo.mercury.ui.user.detail;

import android.view.View;

/**
 * Maps classId values onto nine fragment click handlers, each receiving the fragment and the
 * clicked view.
 */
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
        int classId = this.classId;
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        switch (classId) {
            case 0:
                NotificationSettingsFragment.showLikesInfo(notificationSettingsFragment, view);
                return;

            case 1:
                NotificationSettingsFragment.onCancelClick(notificationSettingsFragment, view);
                return;

            case 2:
                NotificationSettingsFragment.toggleCheckbox1(notificationSettingsFragment, view);
                return;

            case 3:
                NotificationSettingsFragment.toggleCircleAnnouncement(notificationSettingsFragment, view);
                return;

            case 4:
                NotificationSettingsFragment.toggleCircleShowInPublic(notificationSettingsFragment, view);
                return;

            case 5:
                NotificationSettingsFragment.toggleCheckboxVisit(notificationSettingsFragment, view);
                return;

            case 6:
                NotificationSettingsFragment.toggleKeepDefault(notificationSettingsFragment, view);
                return;

            case 7:
                NotificationSettingsFragment.toggleCommentAll(notificationSettingsFragment, view);
                return;

            // classId 8 and every other value outside 0 to 7 reach this branch. A wrong id toggles
            // comment-only-me rather than failing, so a new handler needs its own case.
            default:
                NotificationSettingsFragment.toggleCommentOnlyMe(notificationSettingsFragment, view);
                return;
        }
    }
}
