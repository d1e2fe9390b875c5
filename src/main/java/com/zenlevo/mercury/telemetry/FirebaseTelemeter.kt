package com.zenlevo.mercury.telemetry

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlevo.hermes.telemetry.Telemeter.ParamMap
import com.zenlevo.hermes.telemetry.TelemeterAdapter

/**
 * Sends the app's telemetry to Firebase Analytics: events and page views as analytics events,
 * the masked uid as the analytics user id and user params as user properties. Errors go to
 * Crashlytics.
 */
class FirebaseTelemeter(private val analytics: FirebaseAnalytics) : TelemeterAdapter {

    override fun updateUserProperties(uid: Long, params: ParamMap) {
        params.forEach { (key, value) -> analytics.setUserProperty(key, value.toString()) }
    }

    /**
     * Analytics only sees the masked uid, never the plain one.
     */
    override fun setUserId(uid: Long?, maskedUid: String?, params: ParamMap?) {
        analytics.setUserId(maskedUid)
        params?.forEach { (key, value) -> analytics.setUserProperty(key, value.toString()) }
    }

    override fun logPageView(pageName: String, pageId: String?, params: ParamMap) {
        val bundle = params.toBundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun log(event: String, params: ParamMap) {
        analytics.logEvent(event, params.toBundle())
    }

    override fun logError(tag: String, params: ParamMap, exception: Throwable?) {
        dropBreadCrumb("$tag ${params.toMap()}")
        if (exception != null) {
            dropBreadCrumb(exception)
        }
    }

    companion object {
        /**
         * Leaves a line in the crash report log, shown with the next crash.
         */
        @JvmStatic
        fun dropBreadCrumb(message: String) {
            FirebaseCrashlytics.getInstance().log(message)
        }

        /**
         * Records a non-fatal exception in the crash report.
         */
        @JvmStatic
        fun dropBreadCrumb(throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
