package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.Dice
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.PollItem
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.chat.clickRoleAtMention
import com.zenlevo.mercury.ui.chat.selectAtMentionCandidate
import com.zenlevo.mercury.ui.chat.showMiniProfile
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.chat.view.AtMentionItemHolder
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.passthrough
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.successHud
import com.zenlevo.mercury.ui.common.revealImageProvider
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction,StickerPickerAction, DiceAction, PollPanelActionReceiver,
        MatchRateCardReceiver, AtMentionActionReceiver, SubscribeAble, ThreadWrapper, MessageEventReceiver,
        ChatMenuAction, AbstractChatroom, NSFWProvider, AtMentionEditorListener, JSChatMsgSender {

    override fun onClickMessage(view: View, message: Message) {
        // Types not listed here fall through to clickUnknownMessage.
        when (message.type) {
            2, 4 ->
                clickImageMessage(view, message)
            1, 7 -> clickTextMessage(view, message)
            44 -> infoHud(this, R.string.dice_toast_dice)
            45 -> clickPollMessage(view, message)
            100 ->
                clickChatAnnouncement(message, view)
            6 -> clickAudioMessage(view, message)
            9 -> clickLeaveAlertMessage(message)
            133 -> chargeDialog(view,message)
            122 -> clickUserNameCardMessage(message, view)
            else -> clickUnknownMessage(message)
        }
    }

    override fun onClickMatchCardUserAvatar() {
        // No profile is shown when chat is null or no other user is found.
        chat?.getDifferentUser(senderId)?.let {
            showMiniProfile(this, it, null, null)
        }
    }

    override fun onClickUserOrRole(sender: View, itemHolder: AtMentionItemHolder) {
        selectAtMentionCandidate(this, itemHolder, inputBox, atMentionVM.position,
                searchTermViewModel, atMentionVM.visibility)
    }

    override fun onClickUser(view: View, user: User?, roleId: Long?, role: Role?) {
        showMiniProfile(this, user, roleId, role)
    }

    override fun onClickFullUserAtMention(sender: View, user: User) {
        openWebBridge(this, "user/${user.uid}")
    }


    override fun onClickRoleAtMention(sender: View, roleId: Long,uid: Long) {
        clickRoleAtMention(this, sender, roleId, uid,rtmThreadModel)
    }

    override fun onClickErrorIndicator(view: View, message: Message) {
        MercuryAlert(requireContext()).also {
            // Member status is checked before the message's own status, so a member-level
            // restriction always wins over the per-message reason. The generic network text is
            // used only when no errorMsg is attached.
            it.message = when {
                chat?.currentMemberInfo?.chatMemberStatusV2 == 6 -> getString(R.string.not_allowed_send_message)
                chat?.currentMemberInfo?.chatMemberStatusV2 == 7 -> getString(R.string.not_allowed_send_message)
                message.status.toInt() == 6 -> getString(R.string.message_sending_failed_by_permission_error)
                else -> message.extension?.errorMsg ?: getString(R.string.message_sending_failed_by_network_error)
            }
            // The resend action carries 0 for status 2 and 1 for every other status. Delete always
            // carries 2.
            if (message.status.toInt() == 2) {
                it.addAction(R.string.resend, MessageErrorAction(this,message,0))
            } else {
                it.addAction(R.string.resend, MessageErrorAction(this,message,1))
            }
            it.addAction(R.string.delete, MessageErrorAction(this,message,2))
            it.addCancelAction()
        }.show()
    }

    override fun onCopyTextMessage(dialog: ChatMessageMenuFragment, message: Message) {
        // The menu is dismissed before the copy and the HUD.
        dialog.performBack()
       // A null content copies an empty string.
       TextUtil.copyToPB(requireContext(), message.content ?: "")
        successHud(this, R.string.copied)
    }

    override fun onDeReactionMessage(view: View, message: Message, sticker: Sticker) {
        rtmVMStore.removeReactionEvent(threadId, message.messageId, sticker.stickerId)
    }

    override fun onDeleteMessage(dialog: ChatMessageMenuFragment, message: Message, userLevel: Int) {
        dialog.performBack()
        // This is bound to the view lifecycle, so a pending delete confirmation is cancelled if
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            confirmDeleteMessage(message, this@ChatroomFragment, userLevel)
        }
    }

    override fun onConfirmRecording(sender: RecordingDialogFragment, localMedia: LocalMedia) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The view is captured before the permission check. If the view is already gone when
            // the coroutine runs, the recording is silently not sent.
            val view = this@ChatroomFragment.view ?: return@launch
            try {
                // A missing chat ends the send quietly, with no error shown.
                val c = chat ?: return@launch
                checkActionInputPermission(this@ChatroomFragment, view, ChatAction.Message(6)) {
                    sendConfirmedRecording(this@ChatroomFragment, localMedia, c)
                }
            } catch (e: Exception) {
                handleError(this@ChatroomFragment, e)
            }
        }

    }

    override fun onClickPollOptionHeadImage(imageView: ImageView, media: Media) {
        revealImageProvider(this, imageView, media.toImageProvider())
    }

    override fun onClickReplyMessage(view: View, message: ReplyMessage, hostMessage: Message) {
        val replyList = listOf(1, 7, 45, 95)
        // With no else branch, reply types that are not listed do nothing.
        when {
            // && binds tighter than ||, so a type-1 reply carrying media goes to the audio
            // handler, and this branch must stay ahead of the replyList check, which also contains
            // 1.
            message.type == 1 && message.media != null || message.type == 6 ->
                clickReplyAudioMessage(view, message, hostMessage)
            replyList.contains(message.type) ->
                clickReplyTextMessage(view, hostMessage, message)
            message.type == 2 || message.type == 4 ->
                clickReplyMediaMessage(message, view)
            message.type == 100 -> clickChatAnnouncement(message, view)
            message.type == 44 -> infoHud(this, R.string.dice_toast_dice)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy rather than onDestroyView, so unjoined thread messages survive
        // view recreation and are dropped only when the fragment itself goes away.
        rtmVMStore.deleteUnjoinedThreadMessage(safeArgs.threadId)
    }

    override fun onClickVotedOption(view: View?, poll: Poll?, item: PollItem?) {
        // The explicit super<> selects PollPanelActionReceiver's implementation of this member.
        super<PollPanelActionReceiver>.onClickVotedOption(view, poll, item)
    }

    override fun onClickDice(sender: View, dice: Dice) {
        checkActionInputPermission(this@ChatroomFragment, sender, ChatAction.Message(44)) {
            val bubble = chat?.currentMemberInfo?.chatBubble
            val bubbleColor = chat?.currentMemberInfo?.extensions?.bubbleColor
            val isSent = rtmVMStore.sendDiceMessage(threadId, senderId, dice, bubbleColor,
                    rtmThreadModel.currentActiveRole, bubble)
            // A false result from sendDiceMessage is shown to the user as sending too fast.
            if (!isSent) {
                passthrough(alertNotice(this@ChatroomFragment, R.string.chat_slow_down_send_rate))
            }
        }
    }

}
