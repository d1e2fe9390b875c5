/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message goes to handlePushPayload,
 * and new tokens are reported through the services provider. When more than getHours(1) has passed
 * since _lastTokenUpdated, a message also triggers checkFirebaseToken. That call's callback
 * records the time and reports the token on the PUSH channel.
 */
package com.zenlevo.mercury.ui.app

import com.zenlevo.mercury.ui.common.getHours
import com.zenlevo.mercury.ui.common.handlePushPayload
import com.zenlevo.mercury.ui.common.reportPushToken
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireServicesProvider
import com.zenlevo.mercury.ui.common.requireSessionManager
import com.zenlevo.mercury.ui.common.requireTelemeter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseIDService : FirebaseMessagingService() {

    /**
     * Set only in handleTokenUpdate, so the elapsed check counts from 0 until a refreshed token is
     * reported. It is held per instance and is not persisted.
     */
    private var _lastTokenUpdated = 0L

    override fun onNewToken(token: String) {
        // Tokens issued by Firebase itself are tagged PASSIVE, unlike those found by the periodic
        // check, which are tagged PUSH.
        requireServicesProvider().reportPushToken(
            token,
            4,
            PushToken.UpdateChannel.PASSIVE
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        timber.log.Timber.d("onMessageReceived ${remoteMessage.data}")
        handlePushPayload(
            requireClient(),
            requireTelemeter(),
            requireLoggedInUserId(),
            remoteMessage.data
        )

        // Check and refresh tokens from time to time
        if (System.currentTimeMillis() - _lastTokenUpdated > getHours(1))
            checkFirebaseToken(
                requireSessionManager(),
                requireTelemeter(),
                ::handleTokenUpdate
            )
    }

    private fun handleTokenUpdate(token: String) {
        _lastTokenUpdated = System.currentTimeMillis()
        requireServicesProvider().reportPushToken(
            token,
            4,
            PushToken.UpdateChannel.PUSH
        )
    }

    companion object {
        /**
         * Static bridge that returns Unit as Any, so code outside the class can reach the private
         * handleTokenUpdate.
         */
        @JvmStatic
        fun handleTokenUpdate(service: MyFirebaseIDService, token: String): Any {
            service.handleTokenUpdate(token)
            return Unit
        }
    }
}
