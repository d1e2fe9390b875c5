package com.zenlevo.mercury.ui.app

import timber.log.Timber
import Ef0LOoWVfXQBl40XsGygT6MH4QC3.LubV51iEXnB1fmyXDSOMf
import Ef0LOoWVfXQBl40XsGygT6MH4QC3.Ru4EReJ3vHEmEz
import Ef0LOoWVfXQBl40XsGygT6MH4QC3.ah0VPQgtgw
import I0FPGKqJ6EZ1epdiWDyYVvExBW.y0SGlw6E0ptmdNw
import android.util.Log

/**
 * A tree which logs important information for crash reporting.
 */
class CrashReportingTree : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        // VERBOSE and DEBUG are dropped, so only INFO and above reach the crash log.
        if (priority <= Log.DEBUG) return

        // Queue the message for the crash log with an elapsed-time timestamp
        val core: Ru4EReJ3vHEmEz = y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0().jcSgNinTP2MBMgUCgZ0
        // Milliseconds relative to the time core holds, e.g. 5000 if that time is 5 s earlier.
        val timestamp = System.currentTimeMillis() - core.i6OCgFERoVyTvMgNHrh9NR2bp
        val controller: ah0VPQgtgw = core.beL5nKBXTJoJex
        controller.fxygdqvoYsBXp8ou.E16Q9he4d3Wd(LubV51iEXnB1fmyXDSOMf(controller, timestamp, message))

        // A null throwable records just the message; otherwise the throwable is reported
        // separately.
        t?.let { y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0().jegNbgqIjU9vyF8iZ6ebwOvHv(it) }
    }
}
