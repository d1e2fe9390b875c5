/*
 * Wraps UsersPickerFragment's back and done handlers as a one-argument Kotlin function, picking
 * one by classId and returning its result.
 */
package com.zenlevo.mercury.ui.user.list;

import kotlin.jvm.functions.Function1;

import android.view.View;

public final class UsersPickerCallback implements Function1 {
    // Selects which fragment callback this function forwards to.
    public final int classId;
    public final UsersPickerFragment fragment;

    public UsersPickerCallback(UsersPickerFragment usersPickerFragment, int classId) {
        this.classId = classId;
        this.fragment = usersPickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-View argument fails on both paths. A classId
        // of 0 picks back, and any other value picks done.
        View view = (View) obj;

        switch (classId) {
            case 0:
                return UsersPickerFragment.onBackClick(this.fragment, view);
            default:
                return UsersPickerFragment.onDoneClick(this.fragment, view);
        }
    }
}
