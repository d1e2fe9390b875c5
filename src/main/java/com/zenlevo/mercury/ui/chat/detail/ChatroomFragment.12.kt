package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlevo.hermes.utils.OnceClickListener
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.rtc.RtmThreadHandler
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.passthrough
import com.zenlevo.mercury.ui.common.requireMediaFeedback
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import kotlin.random.Random
import kotlinx.coroutines.launch
import logging.AppLog

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction, StickerPickerAction,
        DiceAction, PollPanelActionReceiver, MatchRateCardReceiver, AtMentionActionReceiver,
        SubscribeAble, ThreadWrapper, MessageEventReceiver, ChatMenuAction, AbstractChatroom,
        NSFWProvider, AtMentionEditorListener, JSChatMsgSender {

    private fun setupRtmHandler() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                rtmVMStore.reloadOnlineMembers(safeArgs.threadId)
            } catch (e: Exception) {
                AppLog.d("LIVE failed to subscribe to thread: $e")
            }
        }

        rtmVMStore.addThreadHandler(viewLifecycleOwner, object : RtmThreadHandler {
            override fun canMarkMessageRead(threadId: Long, messageId: Long, message: RtmMessage): Boolean {
                // Messages for any other thread are never marked read from this room.
                if (threadId != safeArgs.threadId) {
                    return false
                }

                // A first visible position above 0 means the list is scrolled away from position
                // 0, the head that scrollThreadToHead returns to. The indicator shows then, yet
                // the method still returns true, so the message is marked read either way.
                if ((binding.messageList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                    setIndicatorVisible(true)
                    if (chatViewModel.isVibrationEnabled()) {
                        val currentMemberInfo = chat?.currentMemberInfo
                        // Vibration needs both the view-model switch and alertOption exactly 1. A
                        // null chat or member info skips it.
                        if (currentMemberInfo?.alertOption == 1) {
                            this@ChatroomFragment.requireMediaFeedback().oneshot()
                        }
                    }
                }
                return true
            }

            override fun handleEasterEgg(threadId: Long, resources: List<Int>) {
                if (threadId != safeArgs.threadId || resources.isEmpty()) {
                    return
                }

                // nextInt excludes its upper bound, so three resources give an index of 0, 1 or 2.
                // The isEmpty check above matters because an empty range would throw.
                binding.rainView.setImgResId(resources[Random.nextInt(0, resources.size)])
                binding.rainView.setVisibleOrGone(true)
                binding.rainView.start()
            }

            override fun handleAppPushMessage(message: Message, type: Int, chatTitle: String?) {
                super.handleAppPushMessage(message, type, chatTitle)
                // The super call always runs, but the voice-message reaction only runs while the
                // fragment is resumed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    this@ChatroomFragment.whenCharacterReceiveVoiceMessage(message, chat)
                }
            }

            override fun scrollThreadToHead(threadId: Long) {
                // Only launch while the fragment still has a view lifecycle owner
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                        binding.messageList.scrollToPosition(0)
                    }
                }
            }

            override fun handleMessageError(apiCode: Int, apiMsg: String?, seqId: Long) {
                when (apiCode) {
                    4031 -> this@ChatroomFragment.infoHud(apiMsg ?: "USER_BE_BANNED")
                    6014 -> passthrough(
                        this@ChatroomFragment.alertNotice(apiMsg ?: "CHAT_SENDER_NOT_ALLOWED", getString(R.string.ok))
                    )
                    else -> if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                            chatViewModel.handleMessageError(apiCode, apiMsg, seqId)
                        }
                    }
                }
            }
        })
    }

    private fun showPartyOfflineFragment(chat: Chat) {
        // Offline adds the offline child, and online removes any existing one.
        if (!chat.isPartyOnline) {
            val fragment = PartyOfflineFragment().apply {
                arguments = PartyOfflineFragmentArgs(safeArgs.threadId).toBundle()
            }
            childFragmentManager.beginTransaction()
                .add(R.id.party_offline_root, fragment)
                .commit()
        } else {
            childFragmentManager.findFragmentById(R.id.party_offline_root)?.let { fragment ->
                childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
            }
        }
        // Each call replaces the previous click listener.
        binding.switchButtonForNotJoin.setOnClickListener(object : OnceClickListener() {
            override fun onSingleClick(v: View) {
                performSwitchParty(v)
            }
        })
    }

}
