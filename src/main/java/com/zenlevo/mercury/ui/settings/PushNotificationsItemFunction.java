/*
 * Exposes two list-item click actions of the push notification settings fragment as a Kotlin
 * two-argument function. It forwards the ListItemHolder and View it receives, along with the
 * captured fragment, to one of two static openers chosen by the selector.
 */
package com.zenlevo.mercury.ui.settings;

import kotlin.jvm.functions.Function2;

import android.view.View;

import com.zenlevo.hermes.viewmodel.ListItemHolder;

public final class PushNotificationsItemFunction implements Function2 {
    public final int selector;
    public final PushNotificationsSettingsFragment fragment;
    public PushNotificationsItemFunction(PushNotificationsSettingsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument, Object argument2) {
        // selector picks which lambda body this instance stands for
        switch (this.selector) {
            case 0:
                // Argument order matters: the first must be the ListItemHolder and the second the
                // View, or the casts throw ClassCastException.
                return PushNotificationsSettingsFragment.openUserSettingsLink(fragment, (ListItemHolder) argument, (View) argument2);
            // Any selector other than 0 opens the post settings link.
            default:
                return PushNotificationsSettingsFragment.openPostSettingsLink(fragment, (ListItemHolder) argument, (View) argument2);
        }
    }
}
