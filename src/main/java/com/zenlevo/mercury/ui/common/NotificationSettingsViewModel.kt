/*
 * Exposes vibration and notification switches as LiveData: vibration is read from and saved to the
 * PrefStore, while the notification state copies the system's app-wide setting.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.ui.app.isVibrateEnabled
import com.zenlevo.mercury.ui.app.setVibrateEnabled
import androidx.core.app.NotificationManagerCompat

class NotificationSettingsViewModel(prefStore: PrefStore, context: Context) : ViewModel() {
    val vibrationEnabled = MutableLiveData<Boolean>(prefStore.isVibrateEnabled())
    val notificationEnabled = MutableLiveData<Boolean>(NotificationManagerCompat.from(context).areNotificationsEnabled())

    fun setVibrationEnabled(prefStore: PrefStore, isEnable: Boolean) {
        vibrationEnabled.value = isEnable
        prefStore.setVibrateEnabled(isEnable)
    }

    /**
     * Re-reads the system value, which the user can change outside the app after construction.
     */
    fun updateNotificationEnabled(context: Context) {
        notificationEnabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
