/*
 * Keeps one floating mini chatroom in step with the live RTC channel and with whichever chatroom
 * is shown full screen. The channel spec is mapped to its thread model, and the host reports the
 * top fragment through dispatchTopFragmentChanged, which feeds visibleBigRoomThreadId; observers
 * on both decide whether to show or remove the MiniRoomFragment in mini_room_container. The meet
 * window and mini room views are made draggable and reported to the floating window coordinator.
 * quitChat and tryToShowMiniWindow confirm with dialogs, call the fragment's quit, then remove it.
 */
package com.zenlevo.mercury.ui.chat.miniroom

import com.zenlevo.mercury.rtc.RtmThreadModel
import kotlin.reflect.KClass
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.navPushFragmentDeprecated
import com.zenlevo.hermes.utils.getTranslateFrame
import com.zenlevo.hermes.utils.getZeroParamsConstructor
import com.zenlevo.hermes.utils.toDiff
import com.zenlevo.hermes.view.DragConfig
import com.zenlevo.hermes.view.FloatingWindowCoordinator
import com.zenlevo.hermes.view.enableDraggable
import com.zenlevo.hermes.view.snapToBoundaries
import com.zenlevo.hermes.view.translateTo
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.rtc.isPresenter
import com.zenlevo.mercury.rtc.isScreenHost
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragment
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragmentArgs
import com.zenlevo.mercury.ui.chat.detail.ScreeningRoomVideoPlayerFragment
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireFloatingWindowCoordinator
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.showSpinner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import timber.log.Timber as DebugLog

/**
 * 根据当前的RtmThreadModel 找到对应的fragment
 */
fun fragmentClassFor(rtmThreadModel: RtmThreadModel): KClass<out MiniRoomFragment>? {
    // Returns null when live talking is inactive; otherwise activity type 3 maps to the direct
    // room, 5 to the screening room, and every other value, null included, to the group room.
    val isActive = rtmThreadModel.isLiveTalkingActive()
    if (!isActive) {
        return null
    }
    return when (rtmThreadModel.activityType.value) {
        3 -> DirectMiniRoomFragment::class
        5 -> ScreeningRoomMiniRoomFragment::class
        else -> GroupMiniRoomFragment::class
    }
}

/**
 * Manage mini chatroom.
 */
class MiniChatroomController(val container: NavActivity) : FloatingWindowCoordinator.Canvas {

    private var windowUUID: String? = null

    // Thread id of the chatroom currently shown full screen, or null.
    private val visibleBigRoomThreadId = MutableLiveData<Long?>(null)

    /**
     * Null while there is no channel; otherwise the thread model for the channel's threadId,
     * refreshed each time channelSpec changes.
     */
    private val liveThreadVM = container.requireRtcClient().channelSpec.map { spec ->
        spec?.let { container.requireRtmVMStore().requireRtmThreadModel(it.threadId) }
    }

    init {
        container.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                DebugLog.d("containerLifecycle onStart")
            }

            override fun onStop(owner: LifecycleOwner) {
                DebugLog.d("containerLifecycle onStop")
            }
        })

        // Both container views must exist in the activity's layout when the controller is built,
        // or the !! throws.
        val meetWindowContainer = container.findViewById<View>(R.id.meet_window_container)!!
        // Init for meet window floating view.
        setUpFloatingWindow(meetWindowContainer, true)
        // Empty listener consumes clicks on the meet window.
        meetWindowContainer.setOnClickListener { }

        // Drop the mini room when the thread model changes, unless its thread is shown full screen.
        liveThreadVM.toDiff().observe(container) { diff ->
            DebugLog.d("wtfWindow destroy uu ${getRoomFragment()?.threadId}, ${visibleBigRoomThreadId.value}")
            if (diff.first == null && diff.second != null) {
                // The mini room survives when its thread is the one shown full screen; when both
                // ids are null the destroy is skipped, and with a full-screen room but no mini
                // room destroy runs and finds nothing.
                if (getRoomFragment()?.threadId != visibleBigRoomThreadId.value) {
                    destroy()
                }
            }
        }

        // Runs on start with the current value and each time the full-screen thread changes, not
        // when the channel alone changes. Example: live thread 7 shown full screen removes the
        // mini room; leaving it sets null and shows the room class for thread 7; opening thread 9
        // full screen also shows thread 7.
        visibleBigRoomThreadId.observe(container) { threadId ->
            val model = liveThreadVM.value
            DebugLog.d("jdoe $threadId $model")
            if (model != null) {
                val threadModel = container.requireRtmVMStore().requireRtmThreadModel(model.threadId)
                DebugLog.d("jdoe now play ${threadModel.currentPlayingInfo.value}")
                // Without a playing movie and without live talking there is nothing to show, so
                // the window goes before any class is chosen.
                if (threadModel.currentMoviePlay.value == null && !threadModel.isLiveTalkingActive()) {
                    DebugLog.d("wtfWindow destroy aa")
                    destroy()
                    return@observe
                }
            }
            if (model != null) {
                val fragmentClass = fragmentClassFor(model)
                if (fragmentClass != null) {
                    if (threadId != null) {
                        if (threadId == model.threadId) {
                            DebugLog.d("wtfWindow destroy cc")
                            destroy()
                        } else {
                            DebugLog.d("wtfWindow show xx")
                            show(fragmentClass, model.threadId)
                        }
                    } else {
                        DebugLog.d("wtfWindow show yy")
                        show(fragmentClass, model.threadId)
                    }
                } else {
                    // Reached when a movie plays but live talking is off; the window is removed
                    // only when its thread matches the full-screen id, which also holds when both
                    // are null.
                    if (getRoomFragment()?.threadId == threadId) {
                        DebugLog.d("wtfWindow destroy dd")
                        destroy()
                    }
                }
            } else {
                DebugLog.d("wtfWindow destroy ee")
                destroy()
            }
        }

        val miniRoomContainer = container.findViewById<View>(R.id.mini_room_container)!!

        // Unlike the meet window, the mini room drags on both axes; a tap opens the full chatroom
        // for the thread it shows.
        setUpFloatingWindow(miniRoomContainer)

        miniRoomContainer.setOnClickListener {
            val roomFragment = getRoomFragment()
            if (roomFragment != null) {
                container.navPushFragmentDeprecated(
                    R.id.navigation_chatroom,
                    ChatroomFragmentArgs(roomFragment.threadId).toBundle()
                )
            }
        }
    }

    /**
     * Removes the first MiniRoomFragment among the top-level fragments, then any fragment carrying
     * the same tag value as MiniRoomFragment.TAG; both commits are asynchronous.
     */
    private fun destroy() {
        val fragment = getRoomFragment()
        fragment?.let {
            container.supportFragmentManager.beginTransaction().remove(
                it
            ).commit()
        }
        container.supportFragmentManager.findFragmentByTag("MiniRoomFragment_TAG")?.let {
            container.supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun setUpFloatingWindow(view: View, doNotMoveX: Boolean = false) {
        view.enableDraggable(
            getDragConfig(doNotMoveX)
        )
    }

    /**
     * Built fresh on each call: movedThreshold comes from a dimension resource, the other windows'
     * rects come from the coordinator, and with doNotMoveX the view keeps its current x and
     * follows only the new y.
     */
    private fun getDragConfig(doNotMoveX: Boolean = false) = DragConfig(
        // Moved threshold (in pixels)
        movedThreshold = container.resources.getDimension(R.dimen.mini_room_moved_threshold),
        otherRectsProvider = {
            container.requireFloatingWindowCoordinator().getAllFloatingWindowRects(this)
        },
        moveAction = { newPt, animated, _, _ ->
            if (doNotMoveX) {
                // Keep the current x, only follow the vertical movement.
                translateTo(PointF(x, newPt.y), animated)
            } else {
                translateTo(newPt, animated)
            }
        },
    )

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the first
     * MiniRoomFragment or null.
     */
    private fun getRoomFragment(): MiniRoomFragment? {
        return container.supportFragmentManager.fragments.find {
            it is MiniRoomFragment
        } as? MiniRoomFragment
    }

    /**
     * Null is always assigned, and LiveData dispatches even an unchanged value, so the observer
     * reruns; a repeated non-null id returns early and triggers nothing.
     */
    private fun updateBigChatroom(thread: Long?) {
        if (thread == null) {
            visibleBigRoomThreadId.value = null
        } else {
            if (visibleBigRoomThreadId.value == thread) {
                return
            }
            visibleBigRoomThreadId.value = thread
        }
    }

    /**
     * Non-forced, so the role dialogs may appear; the returned Boolean is dropped.
     */
    fun closeMiniRoom() {
        container.lifecycleScope.launch {
            quitChat()
        }
    }

    /**
     * Only ChatroomFragment and ScreeningRoomVideoPlayerFragment count as a full-screen room; any
     * other top fragment clears the id.
     */
    fun dispatchTopFragmentChanged(topFragment: Fragment) {
        updateBigChatroom(
            when (topFragment) {
                is ChatroomFragment -> topFragment.threadId
                is ScreeningRoomVideoPlayerFragment -> topFragment.threadId
                else -> null
            }
        )
    }

    /**
     * Empty until the activity is resumed; then each of the two windows with a non-zero size is
     * paired with its frame from getTranslateFrame.
     */
    override val floatingWindows: List<Pair<View, RectF>>
        get() = if (!container.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            emptyList()
        } else {
            listOf<View>(
                container.findViewById(R.id.meet_window_container),
                container.findViewById(R.id.mini_room_container),
            ).mapNotNull { view ->
                // Only laid out windows take part.
                if (view.width > 0 && view.height > 0) view to view.getTranslateFrame() else null
            }
        }

    /**
     * Returns true only after quit and destroy both finish; a declined dialog or an exception
     * returns false and leaves the window. forceQuit skips both dialogs, and a role that is both
     * screen host and presenter sees only the first.
     */
    suspend fun quitChat(forceQuit: Boolean = false): Boolean {
        val spec = container.requireRtcClient().channelSpec.value
        if (!forceQuit && spec != null && spec.channelRole.isScreenHost) {
            // Only alert when leaving as screen host.
            if (!container.alertAreYouSure(
                    R.string.screening_room_impr2_close_miniroom_as_screen_host,
                    R.string.close,
                )
            ) {
                return false
            }
        }

        if (!forceQuit && spec != null && spec.channelRole.isPresenter && !spec.channelRole.isScreenHost) {
            // Presenters that are not the screen host confirm before closing.
            if (!container.alertAreYouSure(
                    R.string.close_mini_window_alert,
                    R.string.close,
                )
            ) {
                return false
            }
        }

        // The spinner is ended in finally on the success and error paths alike.
        val indicator = container.showSpinner()
        try {
            getRoomFragment()?.quit()
            destroy()
            return true
        } catch (e: Exception) {
            container.handleError(null, e)
            return false
        } finally {
            indicator.end()
        }
    }

    /**
     * If thread is match, just snap back to init location.
     * If thread is not match, replace the mini room fragment.
     */
    fun show(fragmentClass: KClass<out MiniRoomFragment>, threadId: Long) {
        val roomFragment = getRoomFragment()

        // Same class and same thread: no fragment work is done, the mini room container is only
        // snapped back inside the boundaries.
        if (roomFragment != null
            && roomFragment::class == fragmentClass
            && roomFragment.threadId == threadId
        ) {
            val meetWindowContainer = container.findViewById<View>(R.id.mini_room_container)
            meetWindowContainer.snapToBoundaries(
                animated = false,
                getDragConfig(false),
            )
        } else {
            // The removal is applied later; the add is applied now, so a second show before the
            // next frame finds this fragment instead of adding another.
            if (roomFragment != null) {
                container.supportFragmentManager.beginTransaction().remove(
                    roomFragment
                ).commit()
            }

            // The class needs a zero-parameter constructor, and the thread id travels in
            // MiniRoomFragmentArgs; the add uses the tag that destroy looks for.
            val newRoomFragment =
                fragmentClass.getZeroParamsConstructor()!!.call() as MiniRoomFragment
            newRoomFragment.arguments = MiniRoomFragmentArgs(threadId).toBundle()

            container.supportFragmentManager.beginTransaction().add(
                R.id.mini_room_container,
                newRoomFragment,
                "MiniRoomFragment_TAG"
            ).commitNow()

            val meetWindowContainer = container.findViewById<View>(R.id.mini_room_container)
            meetWindowContainer.snapToBoundaries(
                animated = false,
                getDragConfig(false),
            )
        }
    }

    /**
     * Returns true at once when mini_room_container holds no fragment; otherwise suspends until
     * the dialogs and quit launched in the container's scope complete the deferred.
     */
    suspend fun tryToShowMiniWindow(): Boolean {
        val roomFragment = container.supportFragmentManager.findFragmentById(
            R.id.mini_room_container
        )

        // When miniRoomWindow is null, return true.
        if (roomFragment == null) {
            return true
        }

        // The dialogs and the quit run in the container's scope; the caller waits for the result.
        val task = CompletableDeferred<Boolean>()
        container.lifecycleScope.launch {
            // Declining the conflict dialog completes with false and keeps the window.
            if (!container.alertYesOrCancel(
                    null,
                    container.getString(R.string.meet_now_mini_window_conflict_message),
                    container.getString(R.string.continue_str),
                    container.getString(R.string.cancel),
                )
            ) {
                task.complete(false)
                return@launch
            }

            val spec = container.requireRtcClient().channelSpec.value
            val presenterWarning = spec != null && spec.channelRole.isPresenter
            // Activity type 3 skips the presenter alert.
            val meetNowWarning = spec?.activityType == RtmActivityType.VOICE_CALL

            // Only presenters outside a voice call see the second alert.
            if (!meetNowWarning && presenterWarning) {
                if (!container.alertAreYouSure(
                        R.string.close_mini_window_alert,
                        R.string.close,
                    )
                ) {
                    task.complete(false)
                    return@launch
                }
            }

            val indicator = container.showSpinner()
            try {
                (roomFragment as? MiniRoomFragment)?.quit()
                // A fragment that is not a MiniRoomFragment is removed without a quit; unlike
                // quitChat, destroy is not called, so only this fragment goes.
                container.supportFragmentManager.beginTransaction().remove(
                    roomFragment
                ).commit()
                task.complete(true)
            } catch (e: Exception) {
                container.handleError(null, e)
                task.complete(false)
            } finally {
                indicator.end()
            }
        }
        return task.await()
    }
}
