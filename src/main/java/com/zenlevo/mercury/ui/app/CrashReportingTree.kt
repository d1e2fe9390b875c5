package com.zenlevo.mercury.ui.app

import timber.log.Timber
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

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

        // Queue the message for the crash log; the crash log stamps it with the elapsed time
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)

        // A null throwable records just the message; otherwise the throwable is reported
        // separately.
        t?.let { crashlytics.recordException(it) }
    }
}
