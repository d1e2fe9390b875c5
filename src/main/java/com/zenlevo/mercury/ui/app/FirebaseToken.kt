/*
 * Fetches the Firebase Cloud Messaging token for a signed-in user and reports notification status
 * through telemetry. checkFirebaseToken checks the session and Google Play services, then requests
 * the token asynchronously. handleTokenResult runs when that request completes, checks the session
 * again, passes the token to the caller and logs whether notifications and their channels are
 * enabled. Both failure paths log the same "notification_status" event with an "error" param
 * instead.
 */
package com.zenlevo.mercury.ui.app

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.session.AuthSessionStore

fun Context.checkFirebaseToken(
    sessionManager: AuthSessionStore,
    telemeter: Telemeter,
    onTokenReceived: (String) -> Unit,
) {
    // Ensure user is active
    if (sessionManager.getSession() == null) {
        return
    }

    // A non-zero result means Google Play services are not available
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            this,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE,
        ) != 0
    ) {
        // Without Play services no token is requested, and only the error event is logged.
        telemeter.log("notification_status") { addNoServiceError(this) }
    } else {
        // Turns on FCM auto-initialization before the token is requested.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { result ->
                handleTokenResult(
                    sessionManager,
                    telemeter,
                    onTokenReceived,
                    this@checkFirebaseToken,
                    result,
                )
            }
    }
}

fun handleTokenResult(
    sessionManager: AuthSessionStore,
    telemeter: Telemeter,
    onTokenReceived: (String) -> Unit,
    context: Context,
    result: Task<String>,
) {
    // The session is read again because it may have ended while the token request was pending.
    val user = sessionManager.getSession()

    if (user == null) {
        // If user session is not available, skip logging and exit the function
        return
    }

    // A failed task logs its exception text and never calls onTokenReceived.
    if (!result.isSuccessful) {
        telemeter.log("notification_status") { addTaskErrorParam(result, this) }
    } else {
        val receivedToken = result.result
        onTokenReceived(receivedToken)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationStatus =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        // orEmpty turns a null token into an empty string for the telemetry map.
        val token = (result.result as String?).orEmpty()
        val data =
            mutableMapOf<String, Any>(
                "token" to token,
                "enabled" to notificationStatus.toString(),
            )
        // Notification channels exist only from API 26. Each channel is written as "id: x, status:
        // importance" and joined by "|", so two channels give "id: a, status: 3|id: b, status: 4".
        if (notificationStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            data.put(
                "channel",
                notificationManager.notificationChannels.joinToString("|") {
                    "id: ${it.id}, status: ${it.importance}"
                },
            )
        }
        telemeter.log("notification_status", Telemeter.ParamMap(data))
    }
}

private fun addNoServiceError(param: TelemetryParamBuilder) {
    param.param("error", "No Google Service")
}

/**
 * Always returns Unit. A null exception is logged as the text "null".
 */
fun addTaskErrorParam(
    task: Task<*>,
    param: TelemetryParamBuilder,
): Any {
    param.param("error", task.exception.toString())
    return Unit
}
