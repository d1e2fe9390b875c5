// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (see the FirebaseMessaging
// stand-in): a plain service whose token and message callbacks nothing calls here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
