package com.zenlevo.mercury.ui.app;

import android.app.NotificationChannel;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

/**
 * Holds no state; any argument that is not a NotificationChannel throws ClassCastException.
 */
public final class ChannelDescriptionFunction implements KeT4R4fIdfAxsq9b8ORJ {
    @Override
    public final Object invoke(Object obj) {
        return FirebaseTokenKt.describeChannel((NotificationChannel) obj);
    }
}
