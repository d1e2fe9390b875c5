/*
 * Fetches the push token when the session changes and on resume, and passes it to reportBlock
 * tagged as the Google source. Token callbacks run through onTokenReceived, which stamps
 * _lastTokenUpdated, so a resume inside the interval skips a refetch. Every lifecycle event also
 * records whether notifications are enabled as a user property.
 */
package com.zenlevo.mercury.ui.app

import androidx.core.app.NotificationManagerCompat
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.session.AuthSessionStore
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.mercury.ui.common.getSeconds

class PushTokenReporter(
    private val context: Context,
    private val sessionManager: AuthSessionStore,
    private val telemeter: Telemeter,
    private val reportBlock: (pushToken: String, pushSource: Int) -> Unit
) : LifecycleEventObserver {

    /**
     * Stays 0 until the first token arrives, so the first resume compares against the epoch.
     */
    private var _lastTokenUpdated = 0L

    init {
        sessionManager.addListener { _, _, _ ->
            checkGoogleService()
        }
    }

    private fun checkGoogleService() {
        context.checkFirebaseToken(sessionManager, telemeter) { token -> onTokenReceived(this, token) }
    }

    private fun updatePushAndWidgetEnabled() {
        // Skipped when there is no session, since the property is keyed by userId.
        sessionManager.getSession()?.let { it ->
            val hasPushEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            telemeter.updateUserProperties(it.userId) {
                this.param("push_enabled", hasPushEnabled)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Re-check the token on resume once more than 30 seconds have passed since the last update
        if (event == Lifecycle.Event.ON_RESUME && System.currentTimeMillis() - _lastTokenUpdated > getSeconds(30)) {
            checkGoogleService()
        }
        updatePushAndWidgetEnabled()
    }

    companion object {
        @JvmStatic
        fun onTokenReceived(reporter: PushTokenReporter, token: String): Any = with(reporter) {
            // Stamped before reporting so the resume check sees the new time.
            _lastTokenUpdated = System.currentTimeMillis()
            reportBlock.invoke(token, PushToken.Source.GooglePushToken)
        }
    }
}
