/*
 * Routes a tap on a mood sticker back to the UserMoodStickerView, handing over the user and
 * activity captured at construction together with the clicked view, so one listener class can
 * serve either of two view handlers.
 */
package com.zenlevo.mercury.ui.user;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenlevo.mercurymodel.User;

public final class UserMoodClickListener implements View.OnClickListener {
    // Selects which view callback this listener forwards to.
    public final int classId;
    public final UserMoodStickerView view;
    public final User user;
    public final FragmentActivity fragmentManager;

    public UserMoodClickListener(UserMoodStickerView view, User user, FragmentActivity fragmentManager, int classId) {
        this.classId = classId;
        this.view = view;
        this.user = user;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects onStickerTap; any other value, including negatives, goes to
        // onStickerClick.
        switch (classId) {
            case 0:
                this.view.onStickerTap(this.user, this.fragmentManager, view);
                return;
            default:
                this.view.onStickerClick(this.user, this.fragmentManager, view);
                return;
        }
    }
}
