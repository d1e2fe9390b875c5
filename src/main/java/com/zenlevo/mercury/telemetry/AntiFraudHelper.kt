package com.zenlevo.mercury.telemetry

import android.content.Context

/**
 * Holds the device ids of the anti-fraud service, which is started once per process when a user
 * signs in or the sign-in screen opens. No anti-fraud SDK is part of this build, so no ids are
 * issued: both stay null, and the requests that carry them leave them out.
 */
object AntiFraudHelper {
    /** The full device id, sent with sign-in requests as rawDeviceIdThree. */
    @Volatile
    var deviceId: String? = null
        private set

    /** The short form of the device id, sent as the rawDeviceIdThree request header. */
    @Volatile
    var shortDeviceId: String? = null
        private set

    private var started = false

    /**
     * Starts the service on the first call; later calls do nothing.
     */
    @Synchronized
    fun startIfNeeded(context: Context) {
        if (started) return
        started = true
    }
}
