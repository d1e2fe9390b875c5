package com.zenlevo.mercury.ui.app

import E4ED3g8msXAmFlRCVaIbz2.lqOac8VFaYSmPmrpDeSB39W3rbyU7
import android.util.Log
import com.zenlevo.hermes.telemetry.Telemeter

internal class WtfTree(private val telemeter: Telemeter) : lqOac8VFaYSmPmrpDeSB39W3rbyU7() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Only ASSERT, the highest Android priority, is reported as "wtf"; lower priorities are
        // dropped.
        if (priority < Log.ASSERT) return
        telemeter.logError("wtf", throwable) { param("msg", message) }
    }
}
