package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.isScreeningRoom
import com.zenlevo.mercury.model.isVoiceChat
import com.zenlevo.mercury.paging.bindViewModel
import com.zenlevo.mercury.paging.withLoadMoreFooter
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.bindLegacyImeState
import com.zenlevo.mercury.ui.chat.observePanelState
import com.zenlevo.mercury.ui.chat.setupPanelButton
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.setupFlash
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import kotlinx.coroutines.launch

class ChatroomFragment :
    FragmentWithTrackedWebSuite(),
    RecordingAction,
    StickerPickerAction,
    DiceAction,
    PollPanelActionReceiver,
    MatchRateCardReceiver,
    AtMentionActionReceiver,
    SubscribeAble,
    ThreadWrapper,
    MessageEventReceiver,
    ChatMenuAction,
    AbstractChatroom,
    NSFWProvider,
    AtMentionEditorListener,
    JSChatMsgSender {

    private fun showLowVolumeToast(chat: Chat?) {
        if (chat == null) return
        // The toast applies only to voice-chat or screening-room activity types. Missing
        // extensions count as neither.
        if (chat.extensions?.let { isVoiceChat(it.activityType) } != true) {
            if (chat.extensions?.let { isScreeningRoom(it.activityType) } != true) {
                return
            }
        }
        if (!chatViewModel.lowVolumeShown) {
            // The flag is set before showing, so the toast appears at most once per chatViewModel.
            chatViewModel.lowVolumeShown = true
            lowVolumeToast(this)
        }
    }

    private fun isImePanel(imePanel: ImePanel): Boolean {
        return imePanel is ImePanel.Ime
    }

    private fun applyMessageListMargins(msgList: Pair<Boolean?, Boolean?>) {
        val messageListLayout = binding.messageList.layoutParams
        if (messageListLayout is ViewGroup.MarginLayoutParams) {
            // first == true wins with 100dp whatever second is. Otherwise a null or false second
            // gives 10dp and true gives 18dp.
            val bottomMargin = when {
                msgList.first == true -> dipToPx(100.0f)
                msgList.second != true -> dipToPx(10.0f)
                else -> dipToPx(18.0f)
            }
            messageListLayout.bottomMargin = bottomMargin
            // Reassigning layoutParams makes the view request a new layout. Changing the margin in
            // place alone does not.
            binding.messageList.layoutParams = messageListLayout
        }
        val typingContainerLayout = binding.typingContainer.layoutParams
        if (typingContainerLayout is ViewGroup.MarginLayoutParams) {
            // When second is not true, the negative margin pulls the typing container 10dp
            // downward.
            val bottomMargin = if (msgList.second == true) {
                0
            } else {
                -dipToPx(10.0f)
            }
            typingContainerLayout.bottomMargin = bottomMargin
            binding.typingContainer.layoutParams = typingContainerLayout
        }
    }

    private fun handleDeprecatedLoadState(state: DeprecatedLoadState) {
        if (state is DeprecatedLoadState.ERROR) {
            val throwable = state.throwable
            if (throwable is APIException) {
                handleError(throwable, showToast = true) {
                    handleApiErrorResult(throwable)
                }
            }
        }
    }

    private fun handleApiErrorResult(error: Throwable) {
        // The cast holds only because the caller passes an APIException. On code 6001 the thread
        // snippet is deleted and the screen is closed.
        if ((error as APIException).code == 6001) {
            rtmVMStore.deleteThreadSnippet(safeArgs.threadId)
            performBack()
        }
    }

    private fun updateRichDotVisibility(content: PettyBourgeoisieContent?) {
        binding.richDot.setVisibleOrGone(content?.content?.isNotEmpty() == true)
    }

    private fun updateStageFromType(type: Int) {
        updateStageInfo(type)
    }

    private fun onChatEntered(chat: Chat) {
        rtmVMStore.logEnterThread(telemetryName, threadId, chat.type, chat.isSenderJoined)
        // This is false unless extensions explicitly enables it.
        rtmThreadModel.rolePlayMicEnable = chat.extensions?.rolePlayMicEnable == true
        // A missing activityType falls back to 0.
        updateStageInfo(chat.extensions?.activityType ?: 0)
        if (chat.isLogicalPublicChat) {
            showPartyOfflineFragment(chat)
        }
    }

    private fun scrollToHeadAndHideIndicator(view: TextView) {
        scrollListToHead()
        setIndicatorVisible(false)
    }

    private fun setupDraft() {
        // The draft restore is tied to the view lifecycle, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            rtmThreadModel.rtmVMStore.edit.getCurrentDraft(threadId)?.run {
                val str = buildRichText(this@ChatroomFragment)
                binding.inputEt.setText(str)
                // This puts the cursor at the end of the restored draft.
                binding.inputEt.setSelection(str.length)
                if (isNotEmpty()) {
                    binding.inputEt.toggleRichText()
                }
            }
        }
    }

    private fun setupMessageContent(chat: Chat) {
        // For type 2 chats that the user has not joined, the list is hidden unless the user is
        // invited and not kicked out.
        val visibility = chat.type == 2 && !chat.isSenderJoined && (
            !chat.isSenderInvited ||
                isKickout(chat)
            )
        binding.messageList.visibility = if (visibility) View.GONE else View.VISIBLE
    }

    private fun setupMessageList() {
        bindViewModel(adapter, viewModel)
        binding.messageList.adapter = adapter.withLoadMoreFooter()
        combineLatest(
            chatroomLoadStateVM.chatMessageRefreshed,
            rtmVMStore.newMemberJoined,
            chatroomLoadStateVM.hasWelcomed,
        ).safeObserver(viewLifecycleOwner) { handleMediaEvent(it) }
    }

    private fun handleMediaEvent(it: Triple<*, *, *>) {
        val refreshed = it.first as Boolean?
        val mediaBoolet = it.second as Map<Long, RtmMessage>?
        val hasWelcomed = it.third as Boolean?
        val content = mediaBoolet?.get(threadId)
        // The welcome flow runs only after the message list has refreshed, a type 10 message is
        // pending for this thread, and this thread has not yet been welcomed.
        if (refreshed == true && content != null && content.type == 10 && hasWelcomed == false) {
            val chat = objectPool.get(Chat::class, threadId, null).value
            if (chat != null) {
                if (chat.type != 1) {
                    if (content.uid == senderId) {
                        // Ids are derived from the trigger message so the two notices sort after
                        // it. For messageId 500 the guideline gets 510 and the welcome gets 520.
                        // Both reuse its createdTime, or 0 when that is null.
                        rtmVMStore.sendGuideLineMessage(
                            threadId,
                            content.messageId + 10,
                            content.createdTime ?: 0L,
                        )
                        val noticeContent = if (chat.isContentDisabled) {
                            getString(R.string.link_in_folder_the_content_has_been_disabled)
                        } else {
                            chat.welcomeMessage
                        }
                        // A null or empty notice skips only the welcome message. The guideline
                        // above has already been sent.
                        if (noticeContent?.isNotEmpty() == true) {
                            rtmVMStore.sendWelcomeMessage(
                                threadId,
                                noticeContent,
                                content.messageId + 20,
                                content.createdTime ?: 0L,
                            )
                        }
                        // Setting this makes the hasWelcomed == false guard fail on later
                        // emissions, so the notices are not sent twice. It is set only when the
                        // sender posted the trigger message.
                        chatroomLoadStateVM.hasWelcomed.value = true
                    }
                }
                // Drop this thread's pending new-member message
                val newMemberJoined = rtmVMStore.newMemberJoined.value?.toMutableMap()
                // The map is copied and this thread's entry set to null, so the LiveData gets a
                // new value. That new emission then finds no content and ends without another
                // pass.
                newMemberJoined?.put(threadId, null)
                rtmVMStore.newMemberJoined.value = newMemberJoined
            }
        }
    }

    private fun setupModerationAndAppeal() {
        val this_ = this
        // The state is reset before the observer attaches, so its first render uses the reset
        // values.
        this_.moderationAndAppealViewModel.reset()
        combineLatest(
            this_.chatViewModel.chat,
            this_.moderationAndAppealViewModel.viewOriginalContent,
            this_.rtmThreadModel.activityType,
        ).distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) { renderModerationState(it) }
        binding.moderationAppealBanner.setupFlash(chatViewModel.chat, this_, moderationAndAppealViewModel)
    }

    private fun renderModerationState(content: Triple<*, *, *>) {
        val chat = content.first as Chat? ?: return
        val viewOriginalContent = content.second as Boolean?
        val currentActivityType = content.third as Int?
        if (viewOriginalContent != null) {
            renderContentByStatus(chat, viewOriginalContent, currentActivityType)
        }
    }

    private fun setupPanelSwitch() {
        bindLegacyImeState()
        ensureType { setupPanelButtons(it) }
        observePanelState(binding.forAni, binding.panelGroup, binding.bottomInput)
        combineLatest(imePanelState, chatViewModel.chat)
            .distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) { applyPanelState(it) }
    }

    private fun setupPanelButtons(type: Int) {
        setupPanelButton(funList(type), binding.funcGroup)
    }
}
