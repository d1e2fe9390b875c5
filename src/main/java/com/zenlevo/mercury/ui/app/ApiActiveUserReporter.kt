/*
 * Logs usage telemetry: each user's foreground time across resume, pause and session changes,
 * background activity while an RTC channel is connected, and which day since account creation the
 * app is used. As a lifecycle observer, onResume and onPause set isAppInBg and start or end spans
 * in the ActiveUserTracker. The session listener closes the old user's span and opens one for the
 * new user. A forever observer combines isAppInBg with rtcConnected to time background-active
 * spans.
 */
package com.zenlevo.mercury.ui.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.notNull
import com.zenlevo.hermes.utils.once
import com.zenlevo.mercury.rtc.RtcClient
import com.zenlevo.mercury.telemetry.T
import com.zenlevo.mercury.ui.common.days
import com.zenlevo.mercurymodel.User
import timber.log.Timber
import app.session.AuthSessionStore

class ApiActiveUserReporter(
    private val sessionManager: AuthSessionStore,
    private val rtcClient: RtcClient,
    private val telemeter: Telemeter,
    private val getUserForId: (Long) -> LiveData<User>,
) : DefaultLifecycleObserver {

    private val activeUserTracker = ActiveUserTracker()

    /**
     * Starts as true, so a background-active span can open even before the first onResume if a
     * channel connects.
     */
    private val isAppInBg = MutableLiveData(true)

    /**
     * Follows whichever engine is current; a null engine counts as not connected, and
     * distinctUntilChanged drops repeated values.
     */
    private val rtcConnected = rtcClient.currentEngineLiveData
        .switchMap { engine ->
            // channel state 2 is treated as connected
            engine?.channelState?.map { it == 2 } ?: MutableLiveData(false)
        }.distinctUntilChanged()

    init {
        // The old user's span is closed and logged with log_out before the current session's user,
        // if any, opens a new span and logs log_in.
        sessionManager.addListener { oldUserId, _, _ ->
            oldUserId?.let {
                val duration = activeUserTracker.resignActive(it)
                telemeter.log("log_out") { logLogOutParams(it, duration, this) }
            }
            sessionManager.getSession()?.userId?.let {
                activeUserTracker.becomeActive(it)
                telemeter.log("log_in")
                logAppUsed(it)
            }
        }

        // duration holds the start time in ms of an open background-active span, or 0 when none is
        // open; activeUserId keeps that span's user, so the resign log names them even if the
        // session has changed since.
        var duration = 0L
        var activeUserId = 0L
        isAppInBg.combineLatest(rtcConnected).observeForever { combined ->
            val (inBg, connected) = combined
            if (inBg == true && connected == true) {
                val userId = sessionManager.getSession()?.userId
                // Only one span opens at a time, and only while a user is signed in.
                if (duration == 0L && userId != null) {
                    duration = System.currentTimeMillis()
                    activeUserId = userId
                    Timber.d("user_become_bg_active $userId")
                    telemeter.log("user_become_bg_active")
                }
            } else {
                // Any change away from "in background and connected" closes an open span.
                if (duration > 0) {
                    val elapsed = System.currentTimeMillis() - duration
                    duration = 0L
                    Timber.d("user_resign_bg_active $activeUserId duration=$elapsed")
                    telemeter.log("user_resign_bg_active") { logResignBgActiveParams(elapsed, activeUserId, this) }
                }
            }
        }
    }

    private fun logAppUsed(userId: Long) {
        getUserForId(userId).map { it.createdTime }.run {
            // Uses the value at once if it is already loaded; otherwise it observes the mapped
            // LiveData through notNull().once() and logs from there.
            value?.let(::logAppUsedForUserCreatedTime) ?: notNull().once().observeForever {
                logAppUsedForUserCreatedTime(it!!)
            }
        }
    }

    private fun logAppUsedForUserCreatedTime(userCreatedTime: Long) {
        // Both times are cut to whole day numbers, with createdTime first scaled by 1000 from
        // seconds to ms; for example, created in day 100 and now in day 103 gives 3.
        val day = System.currentTimeMillis().div(1.days) - userCreatedTime.times(1000).div(1.days)
        // Day 0, the creation day, and days after 30 are not logged.
        if (day in 1..30) {
            telemeter.log(T.appUsedOnDay(day.toInt()))
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {
        isAppInBg.value = true
        val userId = sessionManager.getSession()?.userId
        if (userId != null) {
            // resignActive returns 0 if no span was open, and that 0 is logged as duration_ms.
            val duration = activeUserTracker.resignActive(userId)
            telemeter.log("app_quit") {
                param("duration_ms", duration)
            }
        } else {
            telemeter.log("app_quit")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        isAppInBg.value = false
        sessionManager.getSession()?.userId?.let {
            // becomeActive keeps an existing start time, so a span already opened by the session
            // listener is not reset.
            activeUserTracker.becomeActive(it)
            logAppUsed(it)
        }
        telemeter.log("app_start")
    }

    companion object {
        @JvmStatic
        fun logLogOutParams(uid: Long?, duration: Long, builder: TelemetryParamBuilder) = builder.run {
            // uid must be non-null; the session listener only calls this with a non-null old user
            // id.
            param("uid", uid!!)
            param("duration_ms", duration)
        }

        @JvmStatic
        fun logResignBgActiveParams(elapsed: Long, activeUserId: Long, builder: TelemetryParamBuilder) = builder.run {
            param("duration_ms", elapsed)
            param("uid", activeUserId)
        }

        /**
         * onPause's "app_quit" parameters, as the lambda stand-in RepositoryTelemetryDispatcher
         * calls them. Returns Unit, as a lambda's invoke does.
         */
        @JvmStatic
        fun logPauseDurationParams(duration: Long, builder: TelemetryParamBuilder): Any {
            builder.param("duration_ms", duration)
            return Unit
        }
    }
}
