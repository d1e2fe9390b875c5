package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.ObjectSpec
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.showMiniProfile
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.MediaOwner
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.alertNoticeNoResult
import com.zenlevo.mercury.ui.common.checkContainerStatus
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.passthrough
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireTelemeter
import com.zenlevo.mercury.ui.common.revealImageProvider
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.utils.NSFWProvider
import kotlinx.coroutines.launch
import logging.Logger

// This excerpt of ChatroomFragment holds the handlers for tapped chat messages and the
// actions behind the chat menu: membership, direct and header views, joining, leaving
// and the trial option. Members it uses that other parts declare:
//   private val atMentionVM: AtMentionViewModel
//   val safeArgs: ChatroomFragmentArgs
//   private fun toggleToPlayVoice(audioSource: AudioPlayer.Source?)
//   val chat: Chat?
//   val chatroomVM: ChatroomViewModel
//   val rtmThreadModel: RtmThreadModel
//   val senderId: Long
//   val threadId: Long
//   private fun goToPurchase(sender: View, nftId: Long)
class ChatroomFragment : FragmentWithTrackedWebSuite(),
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

    private fun clickPollMessage(mediaView: View, message: Message) {
        // Navigation happens only when the container status check passes.
        if (checkContainerStatus(this, chat)) {
            navPushFragment(
                mediaView, R.id.chatroom_message_detail, ChatMessageDetailFragmentArgs(
                    messageId = message.messageId, seqId = message.seqId, focusId = 0
                ).toBundle()
            )
        }
    }

    private fun clickReplyAudioMessage(mediaView: View, reply: ReplyMessage, msg: Message) {
        // This runs before the disabled check, so it also fires for disabled replies.
        clockTick(mediaView)
        if (reply.disabled) return
        val source: AudioPlayer.Source? =
            reply.media?.audioUrl?.let { AudioPlayer.Source(it, msg.messageId.toString()) }
        toggleToPlayVoice(source)
    }

    private fun clickReplyMediaMessage(reply: ReplyMessage, mediaView: View) {
        if (reply.disabled) return
        val imageView = mediaView as? ImageView
        imageView ?: return
        val mediaInfo = reply.media
        mediaInfo ?: return
        val provider = mediaInfo.toImageProvider() ?: return
        // The map is keyed by the provider's mediaId.
        val imageToDataMap = LinkedHashMap<String, MediaOwner>()
        // Owner details are attached only when someone other than senderId wrote the reply. Your
        // own replies open with an empty map.
        if (reply.uid != senderId) {
            imageToDataMap[provider.mediaId] = MediaOwner(
                ObjectSpec(reply.messageId, 7),
                reply.uid,
                Flag.Extensions(
                    threadId,
                ),
            )
        }
        revealImageProvider(imageView, provider, imageToDataMap)
    }

    private fun clickReplyTextMessage(
        replyView: View, message: Message, reply: ReplyMessage
    ) {
        Logger.d("sdaadsadsw2 ${message.type}, ${reply.type}")
        // Replies of type 95 never open the detail screen.
        if (reply.type == 95) return
        // The detail screen opens on the original message, focused on the replied message, with
        // seqId 0.
        navPushFragment(
            replyView, R.id.chatroom_message_detail, ChatMessageDetailFragmentArgs(
                messageId = message.messageId,
                seqId = 0,
                focusId = reply.messageId,
                threadId = chat?.threadId ?: 0,
            ).toBundle()
        )
    }

    private fun clickTextMessage(view: View, message: Message) {
        val args = ChatMessageDetailFragmentArgs(
            messageId = message.messageId,
            seqId = message.seqId,
            focusId = 0,
            threadId = chat?.threadId ?: 0
        ).toBundle()
        // Text messages present the detail screen; polls and replies push it.
        navPresentFragment(
            view, R.id.chatroom_message_detail, args
        )
    }

    private fun clickUnknownMessage(message: Message) {
        if (message.disabled) return
        // The mini profile is shown only when the message has no user list. A null author shows
        // nothing.
        if (message.userList.isNullOrEmpty()) {
            val user = message.author
            if (user != null) {
                showMiniProfile(this, user, message.extension?.roleId, message.role)
            }
        }
    }

    private fun clickUserNameCardMessage(message: Message, view: View) {

        // The tap is logged before the user list is checked, so it is counted even when nothing
        // opens.
        val telemeter = requireTelemeter(this)
        telemeter.log("name_card_tapped")

        val payload = message.userList
        if (payload != null) {
            // This picks the first listed user who isn't senderId. If every entry is the sender,
            // nothing opens.
            val target = payload.firstOrNull { it.uid != senderId } ?: return
            openWebBridge("user/${target.uid}", WebBridgeMode.PUSH)
        }
    }

    private fun didClickCancelReply() {
        chatroomVM.currentReplyMessage.value = null
        // The keyboard stays up while the at-mention list is showing.
        if (!atMentionVM.isAtMentionShowing()) hideKeyboard(this)
    }

    private fun didClickChatMembers() {
        // If no activity type has been emitted yet, 0 is used.
        val activityType: Int = rtmThreadModel.activityType.value ?: 0
        NavBottomSheetDialogFragment.create(
            LiveMembersFragment::class,
            LiveMembersFragmentArgs(
                threadId = safeArgs.threadId,
                activityType = activityType
            ).toBundle(),
            0.8f
        ).show(this)
    }

    private fun didClickDirectView(view: View) {
        openWebBridge("chat-info/${threadId}")
    }

    private fun didClickHeaderView(view: View) {
        chat ?: return
        openWebBridge("chat/${threadId}/fan-group-info")
    }

    private fun didClickJoinChatButton(button: ProgressTextButton) {
        val chatSnapshot = chat ?: return
        // A public chat that has blocked me shows the notice and does not open the info page.
        if (chatSnapshot.isLogicalPublicChat() && chatSnapshot.blockedMe) {
            alertNotice(
                R.string.kick_block_hint_be_blocked_by_party
            ).passthrough()
            return
        }
        openWebBridge(
            "chat/${threadId}/fan-group-info",
        )
    }

    private fun didClickLeaveChatButton() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Going back waits until doLeaveChat returns, so if leaving throws the screen stays.
            // The launch runs in the view's lifecycle scope and is cancelled when the view is
            // destroyed.
            doLeaveChat(this@ChatroomFragment, safeArgs.threadId)
            performBack(this@ChatroomFragment)
        }
    }

    private fun didClickOptionButton(view: View) {
        // A single snapshot of chat is used, so every branch below sees the same value.
        val chatSnapshot = chat ?: return
        // A chat of type 0 has no option action.
        if (chatSnapshot.type == 0) {
            return
        } else if (chatSnapshot.isTrial()) {
            // A trial chat with no character does nothing.
            val character = chatSnapshot.character ?: return
            val characterId = character.nftId
            viewLifecycleOwner.lifecycleScope.launch {
                val spinner = this@ChatroomFragment.showSpinner()
                try {
                    val chat = requireClient(this@ChatroomFragment).getNFT(characterId)
                    if (chat.isProto()) {
                        this@ChatroomFragment.alertNoticeNoResult(R.string.merch_trial_proto_merch_permission_tip)
                    } else {
                        goToPurchase(view, character.nftId)
                    }
                } catch (e: Exception) {
                    // This error code gets the same permission tip as a proto result. Any other
                    // failure goes to handleError.
                    if (e is APIException && e.code == 1000083) {
                        this@ChatroomFragment.alertNoticeNoResult(R.string.merch_trial_proto_merch_permission_tip)
                    } else {
                        this@ChatroomFragment.handleError(e)
                    }
                } finally {
                    // Ending the spinner here closes it whether the lookup succeeded, showed the
                    // tip or failed.
                    spinner.end()
                }
            }

        } else if (chatSnapshot.isLogicalDirectChat()) {
            openWebBridge("chat-info/${threadId}")
        } else {
            openWebBridge("chat-info/${threadId}")
        }
    }
}
