/*
 * Keeps the signed-in user's profile in the session's object pool and syncs agreement and
 * review-mode settings. It reacts to session-store changes, registered at construction, and to the
 * first resume of the observed lifecycle. A user delivered with the change is stored directly.
 * Otherwise a cached database record is shown first and then replaced by a network fetch. Either
 * path then migrates the agreement preference, reads the user's extra info and sets the RTC
 * client's review-mode flag from it.
 */
package com.zenlevo.mercury.ui.app

import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.rtc.RtcClient
import com.zenlevo.mercury.ui.common.AGREEMENT_VERSION
import com.zenlevo.mercury.ui.common.SessionData
import com.zenlevo.mercury.ui.common.UserExtraInfo
import com.zenlevo.mercury.ui.common.migrateAgreement
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.session.AuthSessionStore

class LoggedInUserFetcher(
    private val sessionManager: AuthSessionStore,
    val database: AppDatabase,
    private val buildPrefFactory: () -> PrefStore,
    private val client: API,
    private val rtcClient: RtcClient,
    private val sessionDataProvider: (userId: Long) -> SessionData
) : FirstResumeLifecycleObserver() {
    init {
        // Registering in init means session changes are handled from construction on.
        sessionManager.addListener(::onSessionUserChanged)
    }

    private fun onSessionUserChanged(
        userId: Long?, isLogout: Boolean, user: User?
    ) {
        // A disabled user stops here, while a null user goes on to the fetch path.
        if (user?.isObjectDisabled ?: false) return
        // Uses the store's current session id rather than the listener's userId argument, and does
        // nothing when no session exists.
        sessionManager.session?.let { session ->
            updateMyUserProfile(session.userId, user)
        }
    }

    private fun updateMyUserProfile(userId: Long, user: User?) {
        // A zero id throws before any state changes.
        require(userId != 0L)
        // The flag forced on here is overwritten by the extra-info value if the coroutine below
        // succeeds.
        if (userId != 1305904502773805056L && userId != 1301915262371868672L) {
            // Every account but these two ignores review mode
            rtcClient.ignoreReviewMode = true
        }
        if (user != null) {
            val sessionData = sessionDataProvider(userId)
            // Passes true, as the remote fetch does; the cached record below passes false.
            sessionData.objectPool.update(User::class, user, true)
            MainScope().launch {
                try {
                    val pref = buildPrefFactory()
                    migrateAgreement(client, pref)
                    val info = sessionData.valuePool.ensure(UserExtraInfo::class, null)
                    // A null ignoreReviewMode counts as false.
                    rtcClient.ignoreReviewMode = info.ignoreReviewMode == true
                    info.lastReadAgreementVersion?.let {
                        pref.put(AGREEMENT_VERSION, it.toInt())
                    }
                } catch (e: Exception) {
                    Timber.d("\uD83D\uDE01 Failed to migrateAgreement")
                }
            }
        } else {
            MainScope().launch {
                try {
                    // The database read runs on the IO dispatcher, and the rest resumes on the
                    // main thread.
                    val userRecord = withContext(Dispatchers.IO) {
                        database.userRecordDao().get(userId)
                    }

                    val sessionData = sessionDataProvider(userId)
                    // With no cached record, nothing is stored until the remote user arrives.
                    userRecord?.let {
                        sessionData.objectPool.update(User::class, it.user, false)
                    }
                    Timber.d("\uD83D\uDE01 Start fetch logged-in user")
                    val userRemote = client.getUser(userId)
                    val pref = buildPrefFactory()
                    migrateAgreement(client, pref)
                    sessionDataProvider(userId).objectPool.update(User::class, userRemote, true)
                    val info = sessionData.valuePool.ensure(UserExtraInfo::class, null)
                    rtcClient.ignoreReviewMode = info.ignoreReviewMode == true
                    info.lastReadAgreementVersion?.let {
                        pref.put(AGREEMENT_VERSION, it.toInt())
                    }
                } catch (e: Exception) {
                    Timber.d("\uD83D\uDE01 Failed to update user")
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * Always takes the fetch path, since no user object is passed.
     */
    override fun onFirstResume() {
        sessionManager.session?.let {
            updateMyUserProfile(it.userId, null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
