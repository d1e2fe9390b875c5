/*
 * Sends only ASSERT-priority Timber logs to the telemeter, as a "wtf" error carrying the message.
 */
package com.zenlevo.mercury.ui.app

import timber.log.Timber
import android.util.Log
import com.zenlevo.hermes.telemetry.Telemeter

internal class WtfTree(private val telemeter: Telemeter) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority < Log.ASSERT) return
        telemeter.logError("wtf", throwable) { param("msg", message) }
    }
}
