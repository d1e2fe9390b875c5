/*
 * Keeps the logged-in user's extra info and membership values fresh in that user's session value
 * pool. A session listener and the first resume both call updateUserDataIfNeeded. It restarts one
 * repeating main-scope job for the current user, or cancels it when there is no session.
 * currentUpdateJob is the only shared state. ensureAllValues runs one extra pass on demand, with
 * an expiration the caller chooses.
 */
package com.zenlevo.mercury.ui.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.lifecycle.LifecycleOwner
import app.session.AuthSessionStore
import com.zenlevo.mercury.ui.common.SessionData
import com.zenlevo.mercury.ui.common.UserExtraInfo
import com.zenlevo.mercury.ui.common.hours
import com.zenlevo.mercury.ui.common.minutes
import com.zenlevo.mercurymodel.UserMembership

/**
 * Runs the block as an async child of the receiver scope and completes with Unit even when the
 * block throws an Exception, so awaitAll over several of these waits for all of them instead of
 * failing on the first error.
 */
suspend fun CoroutineScope.asyncTry(block: suspend CoroutineScope.() -> Unit): Deferred<Unit> = async {
    try {
        block()
    } catch (e: Exception) {
        // Failures of the block are ignored.
    }
}

class UserDataUpdater(
    private val sessionManager: AuthSessionStore,
    private val sessionDataProvider: (userId: Long) -> SessionData,
) : FirstResumeLifecycleObserver() {

    /**
     * The running periodic refresh. There is at most one, because every restart or logout cancels
     * the previous job first.
     */
    private var currentUpdateJob: Job? = null

    init {
        sessionManager.addListener { _, _, _ ->
            updateUserDataIfNeeded()
        }
    }

    private fun doUpdateUserDataIfNeeded(userId: Long) {
        // Cancelling first stops two refresh loops from running at once after repeated session
        // events.
        currentUpdateJob?.cancel()
        currentUpdateJob = null

        val sessionData = sessionDataProvider(userId)
        currentUpdateJob = MainScope().launch {
            // The first refresh happens 30 minutes after the restart, then every 30 minutes after
            // that, at 30, 60, 90 minutes and so on.
            delay(30.minutes)

            // Refresh the user's values every 30 minutes until the job is cancelled
            while (true) {
                ensureAllValuesInternal(this, sessionData, expirationMillis = null)
                delay(30.minutes)
            }
        }
    }

    /**
     * Both ensure calls run concurrently in the given scope, and this method suspends until both
     * are done; the outer catch only logs.
     */
    private suspend fun ensureAllValuesInternal(
        scope: CoroutineScope,
        sessionData: SessionData,
        expirationMillis: Long?,
    ) {
        try {
            listOf(
                scope.asyncTry() {
                    // With a null expiration, one hour is passed; ensureAllValues(5000) passes
                    // 5000 to both calls instead.
                    sessionData.valuePool.ensure(
                        UserExtraInfo::class,
                        expirationMillis ?: 1.hours,
                    )
                },
                scope.asyncTry() {
                    sessionData.valuePool.ensure(
                        UserMembership::class,
                        expirationMillis ?: 1.hours,
                    )
                },
            ).awaitAll()
        } catch (e: Exception) {
            Timber.d("ensureAllValuesInternal $e")
        }
    }

    private fun updateUserDataIfNeeded() {
        sessionManager.session?.let { session ->
            doUpdateUserDataIfNeeded(userId = session.userId)
        } ?: run {
            currentUpdateJob?.cancel()
            currentUpdateJob = null
        }
    }

    /**
     * Does nothing without a session. The pass it starts is not stored in currentUpdateJob, so
     * logging out does not cancel it.
     */
    fun ensureAllValues(expirationMillis: Long) {
        val session = sessionManager.session
            ?: return

        MainScope().launch {
            val sessionData = sessionDataProvider(session.userId)
            ensureAllValuesInternal(this, sessionData, expirationMillis)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onFirstResume() {
        updateUserDataIfNeeded()
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
