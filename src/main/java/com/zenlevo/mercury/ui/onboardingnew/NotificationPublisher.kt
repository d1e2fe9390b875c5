/*
 * Schedules three one-shot reminder alarms and posts a local push when each fires. setUp reads a
 * global pref flag on the IO dispatcher. If the flag is unset, it then clears dataSet on the main
 * thread, arms alarms for 30 minutes, 2 hours and 1 day of elapsed realtime, and sets the flag so
 * later calls schedule nothing. Each alarm's PendingIntent is kept in dataSet by id for
 * cancelTimer. onReceive drops that entry and shows a push that opens AuthActivity.
 */
package com.zenlevo.mercury.ui.onboardingnew

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.getGlobalPrefStore
import com.zenlevo.mercury.R
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.ui.common.showLocalPush
import com.zenlevo.mercury.ui.onboarding.AuthActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("UnsafeProtectedBroadcastReceiver")
class NotificationPublisher : BroadcastReceiver() {
    companion object {
        fun setUp(context: Context) {
            GlobalScope.launch(Dispatchers.IO) {
                val hasBeenSetUp = context.getGlobalPrefStore().get(
                    PrefStore.Key<Boolean>(NOTIFICATION_HAS_BEEN_SET_UP),
                    false
                )

                withContext(Dispatchers.Main) {
                    if (!hasBeenSetUp) {
                        dataSet.clear()

                        setUpTimer(context, NOTIFICATION_ID_1, NOTIFICATION_DELAY_30_MINUTES)
                        setUpTimer(context, NOTIFICATION_ID_2, NOTIFICATION_DELAY_2_HOURS)
                        setUpTimer(context, NOTIFICATION_ID_3, NOTIFICATION_DELAY_1_DAY)

                        // The flag is written only after all three alarms are armed.
                        context.getGlobalPrefStore().put(PrefStore.Key<Boolean>(NOTIFICATION_HAS_BEEN_SET_UP), true)
                    }
                }
            }
        }

        const val NOTIFICATION_ID = "notification-id"
        const val NOTIFICATION_HAS_BEEN_SET_UP = "notification-has-been-set-up"

        /**
         * This map lives only in process memory, so after a restart it is empty and cancelTimer
         * finds nothing to cancel.
         */
        val dataSet = mutableMapOf<Int, PendingIntent>()

        /**
         * These ids are distinct bits (1024, 2048, 4096). They also serve as PendingIntent request
         * codes, so each alarm gets its own PendingIntent.
         */
        const val NOTIFICATION_ID_1 = 1 shl 10
        const val NOTIFICATION_ID_2 = 1 shl 11
        const val NOTIFICATION_ID_3 = 1 shl 12

        /**
         * For example, 1000 * 60 * 30 gives 1,800,000 ms. The L suffix makes each product a Long.
         */
        const val NOTIFICATION_DELAY_30_MINUTES = 1000 * 60 * 30L
        const val NOTIFICATION_DELAY_2_HOURS = 1000 * 60 * 120L
        const val NOTIFICATION_DELAY_1_DAY = 1000 * 60 * 60 * 24L

        private fun setUpTimer(context: Context, notificationId: Int, notificationDelay: Long) {
            val notificationIntent = Intent(context, NotificationPublisher::class.java)
            notificationIntent.putExtra(NOTIFICATION_ID, notificationId)
            // With the same request code, FLAG_UPDATE_CURRENT reuses any matching PendingIntent
            // and replaces its extras.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    notificationId,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

            dataSet[notificationId] = pendingIntent

            // elapsedRealtime keeps counting during sleep and ignores wall-clock changes.
            // ELAPSED_REALTIME_WAKEUP can also wake the device.
            val futureInMillis: Long = SystemClock.elapsedRealtime() + notificationDelay
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            alarmManager?.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent)
        }

        fun cancelAllTimer(context: Context) {
            cancelTimer(context, NOTIFICATION_ID_1)
            cancelTimer(context, NOTIFICATION_ID_2)
            cancelTimer(context, NOTIFICATION_ID_3)
        }

        fun cancelTimer(context: Context, notificationId: Int) {
            // Ids without a stored PendingIntent are skipped silently.
            dataSet[notificationId]?.let {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                if (alarmManager != null) {
                    try {
                        alarmManager.cancel(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields 0, which matches no case and leaves the message empty.
        val notificationId = intent.getIntExtra(NOTIFICATION_ID, 0)

        val notificationMessage =  when(notificationId) {
            NOTIFICATION_ID_1 -> context.getString(R.string.sign_up_push_content_1)
            NOTIFICATION_ID_2 -> context.getString(R.string.sign_up_push_content_2)
            NOTIFICATION_ID_3 -> context.getString(R.string.sign_up_push_content_3)
            else -> ""
        }

        // This drops the fired alarm so a later cancel has nothing stale to act on.
        dataSet.remove(notificationId)

        val notificationIntent = Intent(context, AuthActivity::class.java)
        context.showLocalPush("notificationchannel.chatactivity", notificationMessage, context.getBrandName(), notificationMessage, null, notificationIntent, null)
    }
}
