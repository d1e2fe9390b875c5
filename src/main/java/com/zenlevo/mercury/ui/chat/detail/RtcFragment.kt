/*
 * Base fragment for a chat thread's live voice activity, whose subclasses supply the thread id and
 * activity type. Chat state comes from view models owned by the parent fragment, while the
 * logged-in user id, RTC client and per-thread RTM model are resolved lazily on first use. Two
 * keyed value view models load the latest visitors and a members preview for the thread. Click
 * handlers run as coroutines on the view lifecycle scope, so they are cancelled with the view, and
 * failures go to handleError.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.Manifest
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.model.isScreeningRoom
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.rtc.RtcClient
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requestPermission
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class RtcFragment(layoutId: Int = 0) : NavFragment(layoutId) {
    val senderId: Long by lazy { requireLoggedInUserId() }
    val rtcClient: RtcClient by lazy { requireRtcClient() }

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and any sibling
     * fragments that use the same owner.
     */
    val chatViewModel: ChatViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val chatroomVM: ChatroomViewModel by viewModels(ownerProducer = { requireParentFragment() })
    abstract val threadId: Long
    abstract val activityType: Int

    /**
     * Reads threadId on first access, so the subclass must be able to return it by then; the model
     * is cached afterwards.
     */
    val rtmThreadModel: RtmThreadModel by lazy {
        requireRtmVMStore().requireRtmThreadModel(threadId)
    }

    /**
     * A getter rather than a stored value, so each read sees the view model's current chat.
     */
    val chat: Chat?
        get() = chatViewModel.chat.value

    val latestVisitorViewModel: ValueViewModel<ListPayload<User>> by valueViewModel(
        key = "latestVisitorViewModel",
        fetcher = { latestVisitorLoader(it, threadId) }
    )

    val membersPreviewViewModel: ValueViewModel<ListPayload<User>> by valueViewModel(
        key = "membersPreviewViewModel",
        fetcher = { membersPreviewLoader(it, threadId) },
    )

    /**
     * Does nothing unless channelSpec currently holds a value.
     */
    fun didClickMuteButton() = viewLifecycleOwner.lifecycleScope.launch {
        if (rtcClient.channelSpec.value == null) return@launch
        try {
            rtcClient.toggleLocalVoiceMuted()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Order matters: live conflicts are checked and any other presenter session is left before
     * membership is checked, and the microphone permission is requested only after that.
     */
    fun didClickApplyPresenterButton(sender: View) = viewLifecycleOwner.lifecycleScope.launch {
        if (!checkLiveConflicts(threadId)) return@launch
        leaveCurrentActivePresenterIfNeeded(senderId, threadId)
        val chat = chat ?: return@launch
        val errorMessage = chat.specialStringForParty(R.string.chat_join_apply_message, R.string.party_on_you_need_to_join_first)
        if (!checkChatMembership(sender, chat, errorMessage, R.string.join)) return@launch
        // The chat is read again after this pause, and the member must then have
        // chatMemberStatusV2 equal to 1 to go on.
        delay(200)
        val freshChat = this@RtcFragment.chat ?: return@launch
        val memberInfo = freshChat.currentMemberInfo ?: return@launch
        if (memberInfo.chatMemberStatusV2 != 1) return@launch
        try {
            val voicePermissionErrorMessage = getString(R.string.chat_voice_permission_rejected, getBrandName())
            if (!requestPermission(Manifest.permission.RECORD_AUDIO, voicePermissionErrorMessage)) return@launch
            // The permission mode field is chosen by activity type; for example, a role-play
            // activity whose rolePlayActivityPermissionMode is 2 counts as free, while missing
            // extensions give false.
            val free = if(activityType.isRolePlay()) freshChat.extensions?.rolePlayActivityPermissionMode == 2
            else if(activityType.isScreeningRoom()) freshChat.extensions?.screenRoomActivityPermissionMode == 2
            else freshChat.extensions?.freeTalkActivityPermissionMode == 2
            // Users who are neither privileged nor in a free mode must apply; the button's
            // progress is hidden in finally, and the status becomes PendingAccept only if the
            // application call returns.
            if (!freshChat.isUserPrivilege(senderId) && !free) {
                (sender as? ProgressTextButton)?.showProgress()
                try {
                    val client = requireClient()
                    client.applyAsPresenter(threadId)
                } finally {
                    (sender as? ProgressTextButton)?.hideProgress()
                }
                rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.PendingAccept)
                infoHud(R.string.application_send)
            } else {
                // Free talk is confirmed only when the user agrees, but the status is reset to
                // Normal either way.
                if(askConfirmLiveVoice()){
                    rtmThreadModel.updateConfirmHeadsUp()
                    requireClient().confirmFreeTalk(threadId)
                }
                rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.Normal)
                // When the close countdown is 10 or less, a type 228 control message is sent for
                // the thread.
                rtmThreadModel.countDownOfClose.value?.let { countDown ->
                    if (countDown <= 10) {
                        requireRtmVMStore().sendControlMessage(RtmMessage(type = 228, threadId = threadId))
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a failed application, resets the audience status to Normal.
            rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.Normal)
            handleError(e)
        }
    }

    fun didClickCloseButton(sender: View) = viewLifecycleOwner.lifecycleScope.launch {
        if (!alertAreYouSure(R.string.chat_end_activity_confirmation)) return@launch
        val spin = showSpinner()
        try {
            val client = requireClient()
            val threadId = threadId
            // Activity types 1, 3 and 5 are ended by sending control messages of type 22, 26 and
            // 47; every other type calls endRolePlay.
            when(activityType){
                1 -> {
                    val message = RtmMessage(type = 22)
                    client.sendControl(threadId, message)
                }
                3 -> {
                    val message = RtmMessage(type = 26)
                    client.sendControl(threadId, message)
                }
                5 -> {
                    val message = RtmMessage(type = 47)
                    client.sendControl(threadId, message)
                }
                else -> client.endRolePlay(threadId)
            }
        } catch (e: Exception) {
            handleError(e)
        } finally {
            // Runs on success and failure, so the spinner is always dismissed.
            spin.end()
        }
    }

    override fun hasCustomizedBackground(): Boolean = true
}
