/*
 * Registers the app's notification channels, turns push payloads into telemetry events and local
 * notifications, and reports push tokens. A push arrives as a JSON string or a map and is parsed
 * into PushDataPayload. handlePushPayloadImpl then logs it, times an app_start/app_quit pair when
 * it has an expId, and posts a notification only while the app is not in the foreground. On
 * Android O and later, createNotificationChannels should run first, because a notification on a
 * channel that does not exist is not shown.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.ui.app.PushToken
import com.zenlevo.mercury.ui.home.mainActivityIntent
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurystyle.richtext.safeSetSpan
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.DurationUnit

object NotificationUtil {


    object ChannelId{
        const val CHAT = "notificationchannel.chatmessage"
        const val ALERT = "notificationchannel.alert"
        const val CHAT_ACTIVITY = "notificationchannel.chatactivity"
        const val USER = "notificationchannel.users"
        const val POST = "notificationchannel.posts"
        const val ANNOUNCEMENT = "notificationchannel.announcements"
    }

    /**
     * String resource ids for a channel's user-visible name and description.
     */
    data class ChannelInfo(val name: Int, val description: Int)

    /**
     * Must have an entry for every id in allChannelIds, because createNotificationChannels reads
     * it with getValue, which throws for a missing key.
     */
    val channelInfoMap = mapOf(
        ChannelId.CHAT to ChannelInfo(R.string.notification_channel_name_chat,R.string.notification_channel_desc_chat),
        ChannelId.ALERT to ChannelInfo(R.string.notification_channel_name_alert,R.string.notification_channel_desc_alert),
        ChannelId.CHAT_ACTIVITY to ChannelInfo(R.string.notification_channel_name_chat_activity,R.string.notification_channel_desc_chat_activity),
        ChannelId.USER to ChannelInfo(R.string.notification_channel_name_user,R.string.notification_channel_desc_user),
        ChannelId.POST to ChannelInfo(R.string.notification_channel_name_post,R.string.notification_channel_desc_post),
        ChannelId.ANNOUNCEMENT to ChannelInfo(R.string.notification_channel_name_announcement,R.string.notification_channel_desc_announcement),
    )
    val allChannelIds = listOf(
        ChannelId.CHAT,
        ChannelId.ALERT,
        ChannelId.CHAT_ACTIVITY,
        ChannelId.USER,
        ChannelId.POST,
        ChannelId.ANNOUNCEMENT,
    )
}

private val moshi = MyMoshi.build()

fun Context.createNotificationChannels() {
    Timber.d("20130828 createNotificationChannels")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists only refreshes its name and description, so
        // repeat calls keep any importance the user changed.
        NotificationUtil.allChannelIds.forEach { channelId ->
            val channelInfo = NotificationUtil.channelInfoMap.getValue(channelId)
            val name = getString(channelInfo.name)
            val descriptionText = getString(channelInfo.description)
            val mChannel: NotificationChannel =
                NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.description = descriptionText
            notificationManager.createNotificationChannel(mChannel)
        }
    }
}

/**
 * Returns plainText unchanged when richFormatStr is null or blank, or when parsing throws;
 * otherwise only bold spans are applied. Example: plainText "Hello world" with one bold span 0..5
 * gives "Hello" in bold and " world" plain.
 */
fun extractTextStyle(plainText: String, richFormatStr: String?): CharSequence {
    if (richFormatStr.isNullOrBlank()) return plainText
    try {
        val richFormatData = moshi.adapter(RichFormat::class.java)
            .fromJson(richFormatStr)
        val ret = SpannableStringBuilder()
        ret.append(plainText)
        richFormatData?.textSpans?.forEach { span ->
            if (span.data.bold) {
                ret.safeSetSpan(StyleSpan(Typeface.BOLD), span.start, span.end)
            }
        }
        return SpannedString(ret)
    } catch (e: Exception) {
        Timber.e(e, "extractTextStyle failed")
    }
    return plainText
}

/**
 * Parses a JSON string payload. A null parse result returns quietly, and any exception is logged
 * and swallowed instead of reaching the caller.
 */
fun Context.handlePushPayload(client: API, telemeter: Telemeter, uid: Long?, data: String) {
    try {
        val payload = moshi.adapter(PushDataPayload::class.java).fromJson(data) ?: return
        handlePushPayloadImpl(this, client, telemeter, uid, payload)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

private fun handlePushPayloadImpl(context: Context, client: API, telemeter: Telemeter, uid: Long?, data: PushDataPayload) {
    telemeter.log("push_arrived") {
        data.fillParams(this)
        param("app_active", isAppActive())
    }
    if (data.expId != null) {
        // Captured once so app_start and the later app_quit report the same foreground state, even
        // if the app changes state during the delay.
        val appActive = isAppActive()
        telemeter.log("app_start") {
            data.fillParams(this)
            param("app_active", appActive)
        }
        // duration_ms is measured from here, so it includes the quit delay and any requests: with
        // a 3-second quitDelay and no requests it reads about 3000.
        val startTime = System.currentTimeMillis()
        // the prefetch requests below are switched off
        val shouldSendRequests = false
        GlobalScope.launch {
            try {
                // Requests run only for a logged-in user (uid above zero) while the app is in the
                // background, and only when shouldSendRequests allows it.
                val refreshPolicy = uid != null && uid > 0 && !isAppActive() && shouldSendRequests
                if (refreshPolicy) {
                    client.getHotChats("", 4, data.expId)
                    client.getUserExtraInfo(data.expId)
                    client.getBlogs(type = "popular", pageToken = "", size = 30, expId = data.expId)
                }
            } catch (e: Exception) {
                Timber.e(e.toString())
            } finally {
                delay(AppTimings.quitDelay.toLong(DurationUnit.MILLISECONDS))
                telemeter.log("app_quit") {
                    param("duration_ms", System.currentTimeMillis() - startTime)
                    param("app_active", appActive)
                    data.fillParams(this)
                }
            }
        }
    }

    if (!isAppActive()) {
        // Shown only with a non-blank channel id and when expSilent is not the exact string
        // "true"; any other value, including null, still shows it.
        if (data.channel_id.isNullOrBlank() == false && data.expSilent != "true") {
            GlobalScope.launch {
                try {
                    // Needs the exact string "true". The sound plays through RingtoneManager apart
                    // from the channel's own sound, and a failure is only logged, so the
                    // notification is still posted.
                    if (data.sound == "true") {
                        try {
                            // 2131951626 is the id of the notification sound resource
                            val soundUri =
                                Uri.parse("android.resource://" + context.applicationContext.packageName + "/2131951626")
                            RingtoneManager.getRingtone(context, soundUri).play()
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    }
                    Timber.d("show local push: $data")
                    // loadBitmap blocks until Glide finishes, so it runs on the IO dispatcher; a
                    // null result just means no large icon.
                    val largeIcon = withContext(Dispatchers.IO) {
                        loadBitmap(context, data.image)
                    }
                    val intent = context.mainActivityIntent()
                    intent.putExtra("deepLinkPath", data.deepLinkPath)
                    intent.putExtra("cause", data.cause)
                    intent.putExtra("pushId", data.pushId)
                    intent.putExtra("expId", data.expId)
                    context.showLocalPush(
                        data.channel_id,
                        data.tag,
                        data.title,
                        data.body,
                        largeIcon,
                        intent,
                        data.richFormat
                    )
                } catch (e: Exception) {
                    Timber.e("failed to show local push " + e)
                }
            }
        }
    }
}

// NOT activity.lifecycle
private fun isAppActive(): Boolean {
    // Reflects the whole process: RESUMED once any activity resumes, dropping only a short delay
    // after the last one pauses; read fresh on every call.
    return ProcessLifecycleOwner.get().lifecycle
        .currentState.isAtLeast(Lifecycle.State.RESUMED)
}

/**
 * 有的系统即使notification总开关开启了，但细粒的channel还是可能被用户关闭的
 */
fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
    // From Android O only the channel's own importance is checked, and IMPORTANCE_NONE means the
    // user turned it off; older versions have no channels, so the app-wide switch decides.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val mgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return mgr.getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
    }
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}


/**
 * Blocks the calling thread until Glide delivers the bitmap, so it must run off the main thread;
 * returns null for a blank URL or any failure.
 */
private fun loadBitmap(context: Context, imageUrl: String?): Bitmap? {
    if (imageUrl.isNullOrBlank()) return null

    var ret: Bitmap? = null
    try {
        val future = Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .submit()
        ret = future.get()
    } catch (e: Exception) {
        Timber.e("failed to load image " + imageUrl)
    }
    return ret
}

/**
 * A null token is ignored; otherwise the upload runs in GlobalScope, and a failure is only logged,
 * with no retry.
 */
private fun reportPushToken(client: API, token: String?, source: Int, updateChannel: String) {
    if (token == null) return
    GlobalScope.launch {
        try {
            Timber.d("Refreshed token: $token")
            client.updatePushToken(
                PushToken(
                    deviceToken = token,
                    deviceTokenSource = source,
                    pushTokenChannel = updateChannel
                )
            )
        } catch (e: Exception) {
            Timber.d("PushToken failed to updatePushToken")
        }
    }
}

/**
 * Builds and posts one notification, falling back to the alert channel when channelId is null; the
 * tag drives both the notification id and the PendingIntent request code.
 */
fun Context.showLocalPush(channelId: String?, tag: String?, title: String?, content: String?,
                  largeIcon: Bitmap?, intent: Intent? = null, richFormat: String? = null
) {

    val notificationBuilder = NotificationCompat.Builder(
        this, channelId ?: "notificationchannel.alert")
        .setSmallIcon(R.drawable.ic_notification)
        .setColor(0xff00ff66.toInt())
        .setAutoCancel(true)
        .setOnlyAlertOnce(true)
        .setContentTitle(title)
        .setContentText(extractTextStyle(content ?: "", richFormat))
        .setLargeIcon(largeIcon)
        .setTicker(listOf(title, content).joinToString("\n"))
    // FLAG_CANCEL_CURRENT replaces any matching PendingIntent with the same request code, so the
    // newest push's extras are delivered; FLAG_IMMUTABLE is mandatory when targeting Android 12 or
    // later.
    if (intent != null) {
        //每次都创建新的，而不是update
        val contentIntent =
            PendingIntent.getActivity(this, tag?.hashCode() ?: 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.setContentIntent(contentIntent)
    }
    val showTimestamp = true
    if (showTimestamp) notificationBuilder.setShowWhen(true)
    val notificationManager = NotificationManagerCompat.from(this)

    val notification = notificationBuilder.build()
    // Example: tag "chat_7" posts under ("chat_7", "chat_7".hashCode()); a later notify with that
    // pair replaces it, and all null-tag pushes share (null, 0).
    val id = tag?.hashCode() ?: 0
    notificationManager.notify(tag, id, notification)
}

/**
 * Uploads the token in the background and, when a session exists, records the token, source and
 * channel on that user's telemetry properties right away, without waiting for the upload.
 */
fun ServicesProvider.reportPushToken(token: String?, source: Int, updateChannel: String) {
    if (token == null) return

    reportPushToken(client, token, source, updateChannel)

    val currentSession = sessionManager.session
    if (currentSession != null) {
        val userId = currentSession.userId
        this.telemeter.updateUserProperties(userId) {
            param("push_token", token)
            param("push_token_source", source)
            param("push_token_update_channel", updateChannel)
        }
    }
}

/**
 * Map-based variant: the map is serialized to JSON and parsed back into PushDataPayload, so its
 * keys must use the payload's JSON field names; failures are logged as in the string variant.
 */
fun Context.handlePushPayload(
        client: API, telemeter: Telemeter,
        uid: Long?,
        data: Map<String, Any>) {

    try {
        val payloadStr = moshi.adapter(Map::class.java).toJson(data)
        val payload = moshi.adapter(PushDataPayload::class.java).fromJson(payloadStr) ?: return
        handlePushPayloadImpl(this, client, telemeter, uid, payload)

    } catch (e: Exception) {
        Timber.e(e)
    }

}
