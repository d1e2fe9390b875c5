/*
 * Tracks whether the signed-in user is active by merging three inputs into one UserState LiveData:
 * the auth session's user id, whether an RTC channel spec is set, and the observed lifecycle's
 * resume or pause. Each change is diffed against the previous state. When isActive flips on, a
 * coroutine repeatedly sends an RTM enter event. When it flips off, the loop is cancelled and one
 * leave event is sent.
 */
package com.zenlevo.mercury.ui.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.toDiff
import com.zenlevo.mercury.model.RtmEvent
import com.zenlevo.mercury.model.RtmEventType
import com.zenlevo.mercury.rtc.ChannelSpec
import com.zenlevo.mercury.rtc.RtcClient
import com.zenlevo.mercury.rtc.RtmClient
import com.zenlevo.mercury.ui.common.getSeconds
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.session.AuthSessionStore

class RtmActiveUserReporter(
    private val sessionManager: AuthSessionStore,
    val rtmClient: RtmClient,
    private val rtcClient: RtcClient
) : LifecycleEventObserver {

    private var reportJob: Job? = null
    /**
     * Starts from the current session's user id, or 0L when there is no session; all later updates
     * go through copy so the other fields are kept.
     */
    private val _userState: MutableLiveData<UserState> =
        MutableLiveData(
            UserState(
            false,
            sessionManager.getSession()?.userId ?: 0L,
            false,
        ))

    init {
        // LiveData observeForever and setValue must run on the main thread, so this constructor
        // and every handler below are expected to run there.
        sessionManager.addListener(this::handleSessionUpdate)
        rtcClient.channelSpec.observeForever(this::handleChannelSpecChanged)
        _userState.toDiff().observeForever(this::handleUserStateChanged)
    }

    private fun handleSessionUpdate(userId: Long?, isPhoneNumberVerified: Boolean, user: User?) {
        // The callback arguments are ignored; the user id is re-read from the store, and 0L stands
        // for logged out.
        sessionManager.getSession()?.let {
            _userState.value =
                _userState.value!!.copy(loggedInUserId = it.userId)
        }
            ?: run { _userState.value = _userState.value!!.copy(loggedInUserId = 0L) }
    }

    private fun handleChannelSpecChanged(spec: ChannelSpec?) {
        _userState.value = _userState.value!!.copy(isLive = spec != null)
    }

    // Reports enter/leave only when the active flag flips between the previous and the new state.
    private fun handleUserStateChanged(pair: Pair<UserState?, UserState>) {
        val (prev, next) = pair
        val oldActive = prev!!.isActive
        val newActive = next.isActive

        // Updates that leave isActive unchanged, such as a new user id while already active, send
        // nothing.
        if (oldActive == newActive) return

        if (newActive) {
            handleActive(next.loggedInUserId)
        } else {
            // The previous state's id is used, so the leave log names the user who was active; the
            // id is only logged, not sent.
            handleInactive(prev.loggedInUserId)
        }
    }

    private fun handleActive(uid: Long) {
        // Cancelling any earlier loop keeps at most one repeating enter report running.
        reportJob?.cancel()
        // Re-sends the enter event every 10 seconds until cancelled.
        reportJob = MainScope().launch {
            while (true) {
                Timber.d("☎️ Session RtmReportEnter ${uid}")
                rtmClient.sendEvent(
                    RtmEvent(
                        t = RtmEventType.RtmReportEnter,
                    ),
                    expireDuration = getSeconds(3)
                )
                // Cancellation takes effect at this suspension point.
                delay(getSeconds(10))
            }
        }
    }

    private fun handleInactive(uid: Long) {
        reportJob?.cancel()
        reportJob = null

        Timber.d("☎️ Session RtmReportLeave $uid")
        rtmClient.sendEvent(
            RtmEvent(
                t = RtmEventType.RtmReportLeave,
            ),
            expireDuration = getSeconds(3)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                _userState.value = _userState.value!!.copy(isProcessResumed = true)
            }
            Lifecycle.Event.ON_PAUSE -> {
                _userState.value = _userState.value!!.copy(isProcessResumed = false)
            }
            else -> {}
        }
    }
}
