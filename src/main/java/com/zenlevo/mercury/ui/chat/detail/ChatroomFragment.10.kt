package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.once
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.throttle
import com.zenlevo.hermesphotoview.common.extensions.bottomInWindow
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.bindInputBox
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.setupAtMentionForBottomBar
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.chat.view.AtMentionScope
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction, StickerPickerAction,
                         DiceAction, PollPanelActionReceiver, MatchRateCardReceiver,
                         AtMentionActionReceiver, SubscribeAble, ThreadWrapper,
                         MessageEventReceiver, ChatMenuAction, AbstractChatroom, NSFWProvider,
                         AtMentionEditorListener, JSChatMsgSender {

    private fun setupAtMention(view: View) {
        setupAtMentionForBottomBar(
                this,
                AtMentionScope.CHAT(threadId),
                view,
                binding.atMention,
                binding.inputBox,
                binding.bottomInput,
                inset1.map { it.imeBottom },
                searchTermViewModel,
                atMentionVM,
                { binding.groupSpaceWidget.bottomInWindow() })
    }

    private fun setupBottomBarContents() {
        bindInputBox(binding.replyRoot, binding.replyContent)
        // activityType is not read here, but including it makes activity changes re-run the bar
        // update. A null keyboard flag counts as hidden.
        combineLatest(
                chatViewModel.chat,
                imePanelState.map { it is ImePanel.Ime },
                rtmThreadModel.activityType
        ).distinctUntilChanged().safeObserver(viewLifecycleOwner) { (chat, isKeyboardShown) ->
            if (chat != null) {
                updatePartyBottomInputBar(chat, isKeyboardShown == true)
            }
        }
    }

    private fun setupChatroom() {
        combineLatest(
                rtmThreadModel.liveChannelSpec,
                chatroomVM.intentToQuit
        ).distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            // leave the live channel once the user intends to quit
            if (it.second == true) {
                requireRtcClient().leaveChannel(safeArgs.threadId)
            } else {
                // The join runs in the view's lifecycle scope, so it is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    requireRtcClient().joinChannel(it.first)
                }
            }
        }

        // update the played stream whenever a new one starts
        rtmThreadModel.startPlayingFlow.onEach {
            val rtcClient = requireRtcClient()
            rtcClient.updatePlayStream(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun setupContentUI() {
        // Only the first throttled chat sets the name here; the observer below keeps it updated on
        // later changes.
        chatViewModel.chat.throttle(1000).once().safeObserver(viewLifecycleOwner) {
            binding.chatName = it.name
        }
        // update bottom input bar ui
        combineLatest(
                smallNoteDisplayViewModel.isDisplaying,
                imePanelState.map { it is ImePanel.Media }
        ).safeObserver(viewLifecycleOwner) { (isDisplaying, withMedia) ->
            binding.displayModelItem = isDisplaying ?: FloatModelItem.SMALL_NOTE
            // With the media panel open, a small note maps to SMALL_NOTE_MEDIA and every other
            // item collapses to MEDIA. For example, STICKER becomes MEDIA, and a null display
            // state first defaults to SMALL_NOTE and then becomes SMALL_NOTE_MEDIA.
            binding.displayModelItem = if (withMedia == true) {
                when (binding.displayModelItem) {
                    FloatModelItem.SMALL_NOTE -> FloatModelItem.SMALL_NOTE_MEDIA
                    FloatModelItem.SMALL_NOTE_MEDIA -> FloatModelItem.SMALL_NOTE_MEDIA
                    FloatModelItem.STICKER, FloatModelItem.RECORD, FloatModelItem.PLUS -> FloatModelItem.MEDIA
                    else -> FloatModelItem.MEDIA
                }
            } else binding.displayModelItem
        }

        chatViewModel.refreshState.safeObserver(viewLifecycleOwner) {
            // This is only true while refreshing and the loaded list is known to be empty; a null
            // list counts as not empty.
            binding.empty = it && binding.messageList.currentList?.isEmpty() == true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            requireRtmVMStore()
                    .smallNoteFlow
                    .filter { (scope, _) -> scope == AtSmallNoteScope.CHAT(safeArgs.threadId).toString() }
                    .collect(
                            object : FlowCollector<Pair<String, List<SmallNote>>> {
                                // Kept across emissions, so an empty note list reuses the previous
                                // expiry, or 0 before any note has arrived.
                                var lastTimeStamp: Long = 0L
                                override suspend fun emit(value: Pair<String, List<SmallNote>>) {
                                    val (_, notes) = value
                                    // This is null for an empty list, which leaves both the
                                    // timestamp and the stored notes unchanged.
                                    val latest = notes.maxByOrNull { it.expiredAt }
                                    if (latest != null) {
                                        lastTimeStamp = latest.expiredAt
                                        smallNoteDisplayViewModel.updateNotes(notes)
                                    }
                                    val isDisplaying = smallNoteDisplayViewModel.isDisplaying.value
                                    // This runs even when the list was empty, so a hidden note can
                                    // be redisplayed with the last known expiry.
                                    if (isDisplaying != FloatModelItem.SMALL_NOTE) {
                                        smallNoteDisplayViewModel.displayNote(lastTimeStamp)
                                    }
                                }
                            }
                    )
        }

        chatroomVM.richDraft.safeObserver(viewLifecycleOwner) { spannable ->
            binding.inputBox.setText(spannable)
        }

        rtmThreadModel.activityType.safeObserver(viewLifecycleOwner) {
            updatePartyBottomInputBar(chat, imePanelState.value is ImePanel.Ime)
        }

        chatViewModel.chat.distinctUntilChanged().safeObserver(viewLifecycleOwner) {
            binding.chatName = it.name
            binding.threadId = it.id
            when {
                chat.lastMessage?.seen == false -> {
                    // This uses the fragment's scope rather than the view's, so marking the
                    // message seen can outlive the view.
                    lifecycleScope.launch {
                        chat.lastMessage?.updateToSeen()
                    }
                }
            }
        }

        renderGroupSpaceWidget()

        setupMessageList()

        setupChatroom()
        observeTypingStatus(binding.typingRoot)
        binding.newMessageIndicator.setOnClick {
            when (binding.messageList.newMsgBtnStatus) {
                NewMsgBtnStatus.HIDE -> binding.messageList.hideFAB()
                // Nothing is sent when no valid sender is available.
                NewMsgBtnStatus.TAP_TO_CHAT -> validMessageSender()?.let { messageSender ->
                    appRepository().bridge.tryForm(toastRb = true) {
                        messageSender.sendViewInfo(binding.messageList.pagingController.contextId)
                    }
                }
                NewMsgBtnStatus.TAP_TO_BOTTOM -> binding.messageList.scrollUp()
            }
            // The button is hidden after every status, including after HIDE has already hidden it.
            binding.messageList.hideFAB()
        }
    }

}
