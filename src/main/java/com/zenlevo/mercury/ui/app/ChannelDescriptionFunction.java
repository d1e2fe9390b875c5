/*
 * A Kotlin one-argument function that casts its argument to NotificationChannel and returns
 * FirebaseTokenKt.describeChannel's result for it.
 */
package com.zenlevo.mercury.ui.app;

import android.app.NotificationChannel;

import kotlin.jvm.functions.Function1;

public final class ChannelDescriptionFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FirebaseTokenKt.describeChannel((NotificationChannel) obj);
    }
}
