/*
 * Helpers for the chat detail screen, written as extensions on NavFragment, Context and EditText.
 * The live-channel helpers read the RTC client's current channel spec. One asks the user before
 * switching away from another thread's channel. The other quits the sender's presenter role there,
 * then leaves that channel and unsubscribes from its thread. The flag helpers build a query map
 * with URL-encoded JSON extensions and open the "flag" web bridge page. The silent-activity
 * observer ties a Timer to the view lifecycle and shares the top-level ignoreActivityId list so
 * that each warning dialog appears once.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.Context
import android.media.AudioManager
import android.widget.EditText
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.rtc.LiveStreamRole
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.chat.dialog.SilentActivityCountDownDialog
import com.zenlevo.mercury.ui.chat.dialog.SilentActivityCountDownDialogArgs
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.getSeconds
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.showHud
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * Suspends until an answer exists. The answer is true at once when no channel is active or the
 * active one is already threadId. Otherwise an alert is shown whose two actions complete the
 * deferred with true or false, so the coroutine resumes only after the user picks one.
 */
suspend fun NavFragment.checkLiveConflicts(threadId: Long): Boolean {
    val deferred = CompletableDeferred<Boolean>()
    val channelSpec = requireRtcClient().channelSpec.value
    if (channelSpec == null || channelSpec.threadId == threadId) {
        deferred.complete(true)
    } else {
        MercuryAlert(requireContext(), R.id.live_channel_conflict_ask).also { a ->
            a.setMessageRes(R.string.chat_live_conflict_tite)
            a.addPreferredAction(R.string.continue_str) { deferred.complete(true) }
            a.addPreferredAction(R.string.cancel) { deferred.complete(false) }
        }.show()
    }
    return deferred.await()
}

/**
 * Extensions goes through a Moshi reflective Kotlin adapter to JSON, then through UTF-8 URL
 * encoding, before it is stored in the map with the other plain values.
 */
fun makeFlagQuery(objectId: Long, objectType: Int, isAppeal: Boolean, extensions: Flag.Extensions? = null) = mutableMapOf<String, Any>().also {
    it["objectId"] = objectId
    it["objectType"] = objectType
    val mf = Moshi.Builder().also { mb ->
        mb.add(KotlinJsonAdapterFactory())
    }
    it["extensions"] = URLEncoder.encode(mf.build().adapter(Flag.Extensions::class.java).toJson(extensions), "UTF-8")
    it["isAppeal"] = isAppeal
}

/**
 * True only when the first small note exists and its type is 8. A null or empty list gives false.
 */
val Chat.isKickout: Boolean
    get() = smallNoteList?.firstOrNull()?.type == 8

/**
 * Does nothing when no channel is active or the active channel is threadId. Otherwise the sender
 * quits first if they are a presenter in that other thread. The RTC channel is then left and the
 * thread unsubscribed, because a failed quit is only logged.
 */
suspend fun NavFragment.leaveCurrentActivePresenterIfNeeded(senderId: Long, threadId: Long) {
    val channelSpec = requireRtcClient().channelSpec.value
    if (channelSpec == null || channelSpec.threadId == threadId) {

    } else {

        val model = requireRtmVMStore().requireRtmThreadModel(channelSpec.threadId)

        if (model.currentLiveStreamRole(senderId) == LiveStreamRole.Presenter) {
            try {
                // Types 1 and 4 share the presenter quit. Type 2 quits only if a current role is
                // set, and type 3 sends a control command. Any other type sends nothing.
                when (model.activityType.value) {
                    1 -> {
                        requireClient().quitAsPresenter(channelSpec.threadId, senderId)
                    }
                    4 -> {
                        requireClient().quitAsPresenter(channelSpec.threadId, senderId)
                    }
                    2 -> {
                        model.currentActiveRole?.let { role->
                            requireClient().quiteAsRolePlayer(channelSpec.threadId, role.roleId)
                        }
                    }
                    3 -> {
                        // Exactly two talking members gives command 26; one, three or a null list
                        // gives 28.
                        val cmd =  if (model.liveTalkingMembers.value?.size == 2) {
                            26
                        } else {
                            28
                        }
                        requireClient().sendControl(channelSpec.threadId,  RtmMessage(cmd))
                    }
                }
            } catch (ex: Exception) {
                Timber.d(ex)
            }
        }
        requireRtcClient().leaveCurrentChannel()
        requireRtmClient().unsubscribeThread(channelSpec.threadId)
    }
}



/**
 * Top-level so it outlives each fragment. It holds "activityId[sa]lastActiveTime" keys whose
 * dialog was already shown.
 */
val ignoreActivityId = mutableListOf<String>()


fun NavFragment.reportMessage(message: MessageInterface, isAppeal: Boolean = false) {
    // Object type 7 is sent with the message's thread id carried in the extensions.
    openWebBridge("flag", queryParameters = makeFlagQuery(message.messageId, 7, isAppeal, Flag.Extensions(message.threadId)))
}

fun NavFragment.observeSilentActivityCountDown(rtmThreadModel: RtmThreadModel) {
    // The timer is cancelled when the view is destroyed, so a pending resubscribe does not run
    // against a fragment without a view.
    val timer = java.util.Timer()
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            timer.cancel()
        }


        override fun onCreate(owner: LifecycleOwner) {
        }


        override fun onStart(owner: LifecycleOwner) {
        }


        override fun onResume(owner: LifecycleOwner) {
        }


        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    })
    var taskRef = Ref.ObjectRef<TimerTask>()
    val threadId = rtmThreadModel.threadId
    val senderId = rtmThreadModel.senderId
    // A value of 0 does nothing, 11 to 30 reschedules a resubscribe, and 10 or below may show the
    // dialog.
    rtmThreadModel.countDownOfClose.safeObserver(viewLifecycleOwner, observer = { it: Int? ->
        Timber.d("johndoe silent activity count down $it")
        if (it == 0) {

        } else if (it!! <= 30 && it > 10) {
            // Cancelling the old task keeps at most one resubscribe pending. With a value of 25,
            // the new task is scheduled after getSeconds(15), the gap from 25 down to 10.
            taskRef.element?.cancel()
            taskRef.element = object : java.util.TimerTask() {
                override fun run() {
                    Timber.d("johndoe silent activity subscribe $threadId")
                    // Runs on the Timer's own thread, not the main thread.
                    requireRtmClient().subscribeThread(threadId)
                }
            }
            timer.schedule(taskRef.element, getSeconds(it - 10))

        } else if (it <= 10) {
            val objectId = rtmThreadModel.currentActivityId ?: return@safeObserver
            val lastActiveTime = rtmThreadModel.currentLastActiveTime ?: return@safeObserver
            // Pairing the activity id with the last active time lets a later active period of the
            // same activity warn again.
            val key = "${objectId}[sa]${lastActiveTime}"
            // Read when the warning is due: a room opened by its link reads its chat after this set-up.
            val isAdmin = rtmThreadModel.chat.value?.isUserPrivilege(senderId) == true
            Timber.d("johndoe silent activity key $key")
            // Only privileged users see the dialog. The key is recorded only after showing, so
            // ticks seen by a non-admin leave it unrecorded.
            if (!ignoreActivityId.contains(key) && isAdmin) {
                Timber.d("johndoe silent activity 启动弹窗 $key")
                SilentActivityCountDownDialog().apply {
                    arguments = SilentActivityCountDownDialogArgs(threadId, it).toBundle()
                }.show(childFragmentManager, "silent-activity-dialog")
                ignoreActivityId.add(key)
            }
        }
    })

}

fun Context.lowVolumeToast() {
    val audiomanage = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val volume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC)
    // Only a fully muted music stream, volume 0, triggers the hud.
    if (volume == 0) {
        showHud(getString(R.string.apr22_impr_increase_volume_to_play), R.drawable.ic_mute_toast)
    }
}

fun NavFragment.lowVolumeToast() {
    requireContext().lowVolumeToast()
}

/**
 * selectionStart is negative when there is no cursor. The fallback is the end of the text, or 0
 * when the text is null.
 */
fun EditText.safeCursorPosition(): Int =
    selectionStart.takeIf { it >= 0 } ?: text?.length ?: 0
