package com.zenlevo.mercury.ui.chat.detail

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.rtc.isPresenter
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.toggleVoiceAndAlert
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.PushNoticeFragment
import com.zenlevo.mercury.ui.common.TextEditViewModel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.utils.NSFWProvider
import kotlinx.coroutines.launch
import logging.AppLog

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction, StickerPickerAction, DiceAction,
    PollPanelActionReceiver, MatchRateCardReceiver,
    AtMentionActionReceiver, SubscribeAble, ThreadWrapper, MessageEventReceiver,
    ChatMenuAction, AbstractChatroom, NSFWProvider, AtMentionEditorListener, JSChatMsgSender {

    companion object {
        private fun createStore(fragment: ChatroomFragment) = fragment.requireLoggedInUserPrefStore()

        private fun createTextViewModel(it: Unit) = TextEditViewModel(null, null)
    }

    private fun showSubscribePushEnableDialogIfNeedForChatRoom() {
        // Reusing the dialog's tag means a dialog that is already showing is not stacked a second
        // time.
        if (childFragmentManager.findFragmentByTag("systemPushEnableDialog") == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val prefStore = requireLoggedInUserPrefStore()
                    val lastTimeShowDialog = prefStore.get(
                        SubscribeAble.LAST_TIME_ENABLE_DIALOG_SHOWTIME,
                        0L
                    )
                    val currentTime = System.currentTimeMillis()
                    // With no stored time the default 0L makes the gap the full epoch time, so the
                    // first check always prompts.
                    val gapTime = currentTime - lastTimeShowDialog
                    // Prompt at most once every five days
                    if (gapTime > 432000000L) {
                        NavBottomSheetDialogFragment.create(
                            R.style.MercuryBottomToastDialogTheme,
                            PushNoticeFragment::class
                        ).show(childFragmentManager, "systemPushEnableDialog")
                        // Only reached after show() returns, so a failure before it does not use
                        // up the five-day window.
                        requireLoggedInUserPrefStore().put(
                            SubscribeAble.LAST_TIME_ENABLE_DIALOG_SHOWTIME,
                            currentTime
                        )
                    }
                } catch (e: Exception) {
                    // Errors are logged and handled here instead of escaping the launched
                    // coroutine.
                    AppLog.DebugLog.d("Failed to prompt notification $e")
                    this@ChatroomFragment.handleError(e)
                }
            }
        }
    }

    private fun toggleToPlayVoice(source: AudioPlayer.Source) {
        toggleVoiceAndAlert(this, source, 3.0f)
    }

    internal suspend fun tryUpdateLiveChannel() {
        // While the live-channel conflict alert is current, no new update is started.
        if (MercuryAlert.currentAlertId == R.id.live_channel_conflict_ask) return

        val threadId = safeArgs.threadId
        // When checkLiveConflicts returns false, the screen is left without joining.
        if (!checkLiveConflicts(this, threadId)) {
            performBack()
            return
        }
        leaveCurrentActivePresenterIfNeeded(this, senderId, safeArgs.threadId)
        try {
            val specNewest = rtmThreadModel.liveChannelSpec.value

            // Confirmation only applies when the newest spec makes the sender a presenter.
            if (
                rtmThreadModel.needConfirmHeadsUp() &&
                specNewest != null && specNewest.channelRole.isPresenter()
            ) {
                val specOld = requireRtcClient().channelSpec.value
                // Only a move from no channel or a non-presenter role into presenter needs the
                // heads-up; staying a presenter skips it.
                if (specOld == null || !specOld.channelRole.isPresenter()) {
                    //overlay handle
                    if (MercuryAlert.currentAlertId == R.id.confirm_live_voice) {
                        // While the confirm alert is shown, the channel is left unchanged.
                        return
                    }
                    rtmThreadModel.updateConfirmHeadsUp()
                }
            }
            updateLiveChannel()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    internal suspend fun updateLiveChannel() {
        val channelSpec = rtmThreadModel.liveChannelSpec.value
        // A null spec means no live channel, so the sender leaves it and a quit activity is
        // logged.
        if (channelSpec == null) {
            requireRtcClient().leaveChannel(safeArgs.threadId)

            rtmVMStore.logQuitActivity(threadId)
            return
        }
        val rtcClient = requireRtcClient()
        rtcClient.checkPermissionAndJoinChannel(this, channelSpec, threadId)
        if (channelSpec.channelRole.isPresenter()) {//发送加入麦位的动态
            rtmVMStore.logJoinActivity(threadId)
        } else {
            rtmVMStore.logQuitActivity(threadId)
        }
    }

    private fun updatePartyBottomInputBar(chat: Chat, isShown: Boolean) {
        AppLog.DebugLog.d("chatroom ${chat.type}")
        // A missing activity type is treated as 0.
        val isRolePlay = (rtmThreadModel.activityType.value ?: 0).isRolePlay()
        AppLog.DebugLog.d("dasasdsww2 rtmThreadModel.activityType.value")
        // The join button appears only for multi-user chats the sender has not joined, and only
        // when isShown is false.
        val showJoinButton = chat.isMultiUserChat() && !chat.isSenderJoined() && !isShown
        // inputGroup and offlineBottomToolbar are never visible together, and both are hidden
        // while the join button shows.
        binding.inputGroup.isVisible = !showJoinButton && (chat.isPartyOnline())
        binding.offlineBottomToolbar.isVisible = !showJoinButton && !chat.isPartyOnline()
        binding.notJoinSwitchFrame.isVisible = showJoinButton
        binding.roleSwitcher.isVisible = isRolePlay && chat.isSenderJoined()
        binding.funcGroup.isVisible = chat.isSenderJoined() && chat.isPartyOnline()
    }
}
