package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.nav.ActionBarViewBindingItem
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ChatroomPrivateHeadBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ActivityInputFragment
import com.zenlevo.mercury.ui.chat.ActivityInputFragmentArgs
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.PanelButton
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.VoiceInputFragment
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.MediaOwner
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.alertNoticeNoResult
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoToast
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.revealImageProvider
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.sticker.StickerPickerFragment
import com.zenlevo.mercury.ui.sticker.StickerViewPagerFragmentArgs
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.ui.user.detail.combineBlockManagerFilterUserDetail
import com.zenlevo.mercury.ui.user.flash
import com.zenlevo.mercury.ui.voice.getAudioSource
import com.zenlevo.mercury.ui.voice.getVoiceProvider
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurymodel.InvitedUids
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch
import logging.DebugLog

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction, StickerPickerAction,
    DiceAction, PollPanelActionReceiver, MatchRateCardReceiver, AtMentionActionReceiver,
    SubscribeAble, ThreadWrapper, MessageEventReceiver,
    ChatMenuAction, AbstractChatroom, NSFWProvider, AtMentionEditorListener, JSChatMsgSender {

    private fun buildPanelGroup(type: Int): List<PanelButton> {
        val recordingButton = PanelButton.Panel(
            ChatAction.Message(6), Bundle(), VoiceInputFragment::class.java,
            R.drawable.icon_record_v2, 0f
        )
        // type 6 only offers voice recording
        if (type == 6) {
            return listOf(recordingButton)
        }
        // The recording button is always first; the image, sticker and activity entries follow for
        // every type except 6.
        val buttonGroup = mutableListOf<PanelButton>(recordingButton)

        buttonGroup.add(
            PanelButton.Func(
                R.drawable.icon_image_small_v2, 0f,
                action = { pickMessageMedia(it) })
        )
        buttonGroup.add(
            PanelButton.Panel(
                ChatAction.Message(7), StickerViewPagerFragmentArgs(isPicker = true).toBundle(),
                StickerPickerFragment::class.java, R.drawable.ic_menu_emoji_v2, 0f
            )
        )
        buttonGroup.add(
            PanelButton.Panel(
                ChatAction.Activity, ActivityInputFragmentArgs(threadId).toBundle(),
                ActivityInputFragment::class.java, R.drawable.icon_chat_fun_activity, 0f
            )
        )
        if (type == 2 || type == 3) {
            buttonGroup.add(
                PanelButton.Panel(
                    ChatAction.Message(45), MorePanelFragmentArgs(threadId = threadId).toBundle(),
                    MorePanelFragment::class.java, R.drawable.ic_abar_plus, 0f
                )
            )
        }
        return buttonGroup
    }

    private fun buildUserIcon1v1(it: Chat): ActionBarItem {
        return ActionBarViewBindingItem(ChatroomPrivateHeadBinding::inflate).observeBinding(viewLifecycleOwner, { binding ->
            val user = it.getDifferentUser(senderId)
            DebugLog.d("@_@ differentUser time = ${user?.lastActiveTime.toString()}")
            user?.let {
                // Writes the fresh user into the pool first, so the get below returns the pooled
                // instance with the latest data. With no other user, the lookup uses uid 0.
                requireObjectPool().update(User::class, user, true)
            }

            binding.userTitle.flash()
            binding.user = requireObjectPool().get(User::class, user?.uid ?: 0L, null)
                .combineBlockManagerFilterUserDetail(repoDep)
        }).onClick({ didClickDirectView(it) })
    }

    private fun checkCharacterStatus(): Boolean {
        // Returns true when no chat is loaded or the direct user is deleted. Only the deleted case
        // shows a toast.
        val chatVal = chat ?: return true
        val differentUser = chatVal.directUser(requireLoggedInUserId())
        if (differentUser?.isObjectDeleted == true) {
            infoToast(R.string.ai_char_character_been_deleted, R.drawable.mercury_toast_bg_dark)
            return true
        }
        return false
    }

    private fun clickAudioMessage(sender: View, message: Message) {
        // The tick runs even for a disabled message, which is then ignored.
        sender.clockTick()
        if (message.disabled) return
        val source = message.getVoiceProvider()?.getAudioSource()
        // The source may be null when the message has no voice provider, and it is passed on
        // unchanged.
        toggleToPlayVoice(source)
    }

    private fun clickChatAnnouncement(message: MessageInterface, view: View) {
        message.getChatAnnouncement()?.takeIf { it.isObjectOrContentDisabledOrDeleted == false }?.let {
            val extra = mutableMapOf<String, Any>("objectType" to 26)
            openWebBridge("blog/${it.blogId}", extra = extra)
        }
    }

    private fun clickImageMessage(sender: View, message: Message) {
        val imageView = (sender as? ImageView) ?: return
        // image messages (types 2 and 4) that are not blocked (status 9) and have media
        val flatMessage = adapter.snapshot().filterIsInstance<MessageHolder>().filter {
            val messageItem = it.entry.message
            val imgType = messageItem.type == 2 || messageItem.type == 4
            imgType && !(
                    (messageItem.extension?.contentStatus == 9) || (messageItem.media == null && messageItem.localMedia == null)
                    )
        }.toList()
        val index =
            flatMessage.indexOfFirst { it.entry.message.messageId == message.messageId || it.entry.message.seqId == message.seqId }
        if (index < 0 || index >= flatMessage.size) return
        val requestEntries = mutableMapOf<String, MediaOwner>()
        // parseMedia fills requestEntries while it builds the image list, and both are handed to
        // the viewer together.
        val images = flatMessage.mapNotNull { requestEntries.parseMedia(it.entry.message) }

        revealImageProvider(
            imageView,
            index,
            images,
            requestEntries,
            sourceThread = threadId,
            contextMessage = flatMessage.first().entry.messageId,
        )
    }

    private fun clickLeaveAlertMessage(message: Message) {
        // Runs in the view lifecycle scope, so the confirm dialog and the network call are
        // cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val user = chat?.getDifferentUser(senderId) ?: return@launch
            val status = user.chatMemberStatus
            // member statuses that allow sending a new chat request
            if (status == 3 || status == 6) {
                if (!alertYesOrCancel(R.string.send_chat_request)) {
                    return@launch
                }
                val spinner = showSpinner()
                try {
                    // Status is set to 2 before the invite is sent, so the chat shows a pending
                    // request right away. Each failure path below puts back the status read before
                    // this call.
                    rtmVMStore.updateUserStatus(
                        chat,
                        message.uid,
                        2
                    )
                    requireClient().inviteChatMembers(
                        threadId,
                        InvitedUids(listOf(user.uid))
                    )
                } catch (ex: Exception) {
                    // A failed status update or invite restores the old status, closes the spinner
                    // and reports the error. Nothing is broadcast in that case.
                    rtmVMStore.updateUserStatus(chat, message.uid, status)
                    spinner.end()
                    handleError(ex)
                    return@launch
                }
                // The member-list broadcast happens only after a successful invite. If it throws,
                // the status is rolled back too, even though the invite already went out.
                try {
                    spinner.end()
                    broadcaster.broadcast(ON_CHAT_MEMBER_LIST_CHANGE, Unit)
                } catch (ex: Exception) {
                    // spinner.end() may already have run in the try block, so this second call
                    // must tolerate an ended spinner.
                    rtmVMStore.updateUserStatus(chat, message.uid, status)
                    spinner.end()
                    handleError(ex)
                }
            } else if (status == 2) {
                alertNoticeNoResult(R.string.already_sent_request)
            } else if (status == 1) {
                alertNoticeNoResult(R.string.already_in_chat)
            }
        }
    }
}
