package com.zenlevo.mercury.ui.app

import Rt89l4alYEx88zyZq.q1QYCZSR7HtRXuFhaXxwm
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import bqpJeDqFti15gBLT8M.CdSNxckDEOA8hcDCQS4SqHucU
import bqpJeDqFti15gBLT8M.qyya0l7D5NgX17aIOhrqS17W8JDoc
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.session.AuthSessionStore

/**
 * Does nothing without a session. Outcomes are logged as "notification_status" telemetry.
 */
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
    if (qyya0l7D5NgX17aIOhrqS17W8JDoc.i6OCgFERoVyTvMgNHrh9NR2bp.bGwf7OcfsXl(
            this,
            CdSNxckDEOA8hcDCQS4SqHucU.jcSgNinTP2MBMgUCgZ0,
        ) != 0
    ) {
        telemeter.log("notification_status") { addNoServiceError(this) }
    } else {
        // Auto-init is switched on before the token is requested.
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

private fun handleTokenResult(
    sessionManager: AuthSessionStore,
    telemeter: Telemeter,
    onTokenReceived: (String) -> Unit,
    context: Context,
    result: Task<String>,
) {
    // Checked again because the callback runs later, and the user may have logged out meanwhile.
    val user = sessionManager.getSession()

    if (user == null) {
        // If user session is not available, skip logging and exit the function
        return
    }

    if (!result.isSuccessful) {
        telemeter.log("notification_status") { addTaskErrorParam(result, this) }
    } else {
        val receivedToken = result.result
        // The caller gets the token before any telemetry is built.
        onTokenReceived(receivedToken)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationStatus =
            q1QYCZSR7HtRXuFhaXxwm(context).jcSgNinTP2MBMgUCgZ0()

        // A null result is logged as an empty string.
        val token = (result.result as String?).orEmpty()
        val data =
            mutableMapOf<String?, String?>(
                "token" to token,
                "enabled" to notificationStatus.toString(),
            )
        // Channels exist only from API 26 (O), and are listed only when notifications are enabled,
        // e.g. "id: chat, status: 3|id: news, status: 4".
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

private fun addTaskErrorParam(
    it: Task<*>,
    param: TelemetryParamBuilder,
) {
    // A null exception is logged as the text "null".
    param.param("error", it.exception.toString())
}
