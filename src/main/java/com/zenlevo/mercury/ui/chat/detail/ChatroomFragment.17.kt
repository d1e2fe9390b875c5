package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.passthrough
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.common.saveRemoteMedia
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlock
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurymodel.Sticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ChatroomFragment : FragmentWithTrackedWebSuite(),
        RecordingAction, StickerPickerAction, DiceAction, PollPanelActionReceiver,
        MatchRateCardReceiver, AtMentionActionReceiver, SubscribeAble, ThreadWrapper, MessageEventReceiver,
        ChatMenuAction, AbstractChatroom, NSFWProvider, AtMentionEditorListener, JSChatMsgSender {

    override fun onRecordingEvent() {
        // The role is read at tap time, before the permission check, and passed into its callback.
        val usingRole = rtmThreadModel.currentActiveRole
        val v = view ?: return
        checkActionInputPermission(v, ChatAction.Message(6)) {
            rtmVMStore.sendVoicingEvent(threadId, usingRole)
        }
    }

    override fun onSelectedSticker(sender: View, sticker: Sticker) {
        checkActionInputPermission(sender, ChatAction.Message(7)) {
            val currentChat = chat
            val chatBubble = currentChat?.currentMemberInfo?.chatBubble
            val bubbleColor = currentChat?.currentMemberInfo?.extensions?.bubbleColor
            val sendOk = rtmVMStore.sendStickerMessage(threadId, rtmThreadModel.currentActiveRole,
                sticker, bubbleColor, chatBubble)
            // A false result means the message was not sent because of the send rate, so only the
            // notice is shown.
            if (!sendOk) passthrough(alertNotice(R.string.chat_slow_down_send_rate))
        }
    }

    override fun onReactionMessage(dialog: ChatMessageMenuFragment, message: Message, sticker: Sticker) {
        // A null chat counts as not joined, so the user is only prompted to join and the menu
        // stays open.
        if (chat?.isSenderJoined != true) return alertJoin()
        // The menu is closed before the permission check runs, whatever its outcome.
        dialog.performBack()
        // With the menu gone and the view detached, the reaction is dropped without a notice.
        val v = view ?: return
        checkActionInputPermission(v, ChatAction.Reaction) {
            sendReactionEvent(message, sticker, true)
            waitAndAnimateReaction(message.messageId, sticker.stickerId)
        }
    }

    override fun onReplyMessage(dialog: ChatMessageMenuFragment, message: Message) {
        // A user who has not joined only gets the join prompt; the block check and the reply are
        // skipped.
        if (chat?.isSenderJoined != true) return alertJoin()
        if (operationCheckForBlock(message.uid)) return
        dialog.performBack()//close menu ahead
        replyMessage(message)
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            // Launched in the view lifecycle scope, so the job is cancelled when the view is
            // destroyed, and nothing starts while no view exists.
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(block = replyLaunchSuspend())
        }
    }

    private fun replyLaunchSuspend(): suspend CoroutineScope.() -> Unit {
        return {
            kotlinx.coroutines.delay(2500L)
        }
    }

    override fun onSaveImageMessage(dialog: ChatMessageMenuFragment, message: Message) {
        dialog.performBack()
        MainScope().launch {
            val action = showSpinner()
            val ok = saveRemoteMedia(message.media)
            action.end()
            infoHud(if (ok) R.string.saved else R.string.failed_to_save_image)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a restored chatroom is refreshed here.
        if (chatroomLoadStateVM.isRestored.value == true) {
            chatViewModel.refresh()
        }
        // reload the rich text draft of this thread from the database
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Runs on every resume and replaces the current draft value with the stored one.
            chatroomVM.richDraft.value = requireDatabase().chatThreadDao().richContentDraft(senderId, threadId, 1)
        }
    }

}
