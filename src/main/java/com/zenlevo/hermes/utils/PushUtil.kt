package com.zenlevo.hermes.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

fun Context.areNotificationsEnabled(channelId: String?): Boolean {
    // Channels exist only from API 26; below that, or with a null channel id,
    // NotificationManagerCompat decides.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || channelId == null) {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } else {
        // 에러나도 날리자 SDK 26이상에서는 반드시 생성된 채널만 사용해야만 한다.
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
    }
}
