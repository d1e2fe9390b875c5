package com.zenlevo.mercury.ui.chat.detail

import android.net.Uri
import android.view.View
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.show
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.model.ResultOption
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.chat.selectAtMentionCandidate
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.list.MyChatSearchFragment
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.EditPollFragment
import com.zenlevo.mercury.ui.common.EditPollFragmentArgs
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.longPress
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.post.compose.shareObjectShouldHide
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlock
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.richtext.WebBridgeAttachment
import com.zenlevo.mercury.ui.richtext.takeAttachment
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction, StickerPickerAction, DiceAction,
    PollPanelActionReceiver, MatchRateCardReceiver, AtMentionActionReceiver,
    SubscribeAble, ThreadWrapper, MessageEventReceiver, ChatMenuAction,
    AbstractChatroom, NSFWProvider, AtMentionEditorListener,
    JSChatMsgSender {
    override fun onLongClickMessage(view: View, message: Message): Boolean {
        // Messages of type 44 with a nonzero status consume the long press but never open the
        // menu.
        if (message.type == 44 && message.status != 0) {
            return true
        }
        if (message.type == 95) {
            // A share message without an extension or share type also consumes the press without a
            // menu.
            val ext = message.extension ?: return true
            ext.shareObjectType ?: return true
            val mgr = chat?.isUserPrivilege(senderId) ?: false
            // Privileged users are treated like the sender, so hidden share objects still open the
            // menu for them.
            val isMyMsg = if (mgr) true else message.uid == senderId

            // hidden share objects only open the menu for privileged users and the sender
            if (shareObjectShouldHide(message.shareObject()) && !isMyMsg) {
                // Returning false leaves the long press unconsumed, so no menu opens and the event
                // is not marked as handled.
                return false
            }
        }
        val sheet = NavBottomSheetDialogFragment.create(
            ChatMessageMenuFragment::class,
            ChatMessageMenuFragmentArgs(threadId, message.messageId, message.seqId).toBundle()
        )
        show(sheet, this@ChatroomFragment)
        view.longPress()
        return true
    }

    override fun onLongClickUser(view: View, user: User?, roleId: Long?, role: Role?) {
        view.clockTick()
        val chat = this@ChatroomFragment.chat ?: return
        // If it is a party and the party is offline, it will not be executed
        if (chat.isLogicalPublicChat() && !chat.isPartyOnline()) {
            infoHud(this, R.string.party_on_the_party_is_offline)
            return
        }

        // A null user skips the block check. When the check returns true, the long press does
        // nothing further.
        if (user != null && operationCheckForBlock(user.uid)) {
            return
        }

        // The mention is inserted into the input box only after the message input permission check
        // passes.
        checkActionInputPermission(view, ChatAction.Message(1)) {
            selectAtMentionCandidate(inputBox, roleId, role, user)
        }
    }

    override fun onFlagMessage(dialog: ChatMessageMenuFragment, message: Message) {
        // Every menu action closes the menu sheet first, then performs its action.
        dialog.performBack()
        reportMessage(message)
    }

    override fun onForwardMessage(dialog: ChatMessageMenuFragment, message: Message) {
        dialog.performBack()
        // web bridge messages are forwarded through the chat picker page
        if (message.type == 96) {
            val params = mutableMapOf<String, Any>()
            params["msgId"] = message.messageId
            params["threadId"] = message.threadId
            val path = message.richFormat?.inlineAttachmentSpans?.firstNotNullOfOrNull { span ->
                span.data.takeAttachment() as? WebBridgeAttachment
            }?.path
            val predId = path?.let { Uri.parse(it).path }?.split("/")?.lastOrNull()
            predId?.let {
                params["predictionId"] = it
            }
            openWebBridge("joined-chats-picker", WebBridgeMode.LAYER, params = params)
        } else if (message.type == 95) {
            // share objects are shared again by their id
            val extension = message.extension ?: return
            val objectId = extension.shareObjectId ?: return
            val objectType = extension.shareObjectType ?: return
            // Type 55 needs the store id from message.merch, and a missing merch or store id drops
            // the forward silently. Other types pass 0L as the store id.
            val (shareId, storeId) = if (objectType == 55) {
                val merch = message.merch ?: return
                Pair(objectId, merch.storeId ?: return)
            } else {
                Pair(objectId, 0L)
            }
            // The fragment view can already be gone here, and then nothing is shared.
            view?.let {
                MyChatSearchFragment.shareObject(it, shareId, storeId, objectType)
            }
        } else {
            view?.let {
                MyChatSearchFragment.forwardMessage(it, message)
            }
        }
    }

    override fun onLongClickReaction(view: View, message: Message, sticker: Sticker) {
        val args = CommonReactionDetailFragmentArgs(
            threadId,
            1,
            sticker.stickerId,
            message.uid,
            message.messageId
        )
        val options = BottomSheetOptions(0.6f)
        promptNavBottomFragment(
            view, CommonReactionDetailFragment::class, null,
            args.toBundle(), options, CommonReactionDetailFragment.RESULT_TYPE
        ) { }
    }

    override fun onPause() {
        super.onPause()
        // The broadcast goes out on every pause, even before the chat has loaded. markAsRead runs
        // only once chat is set.
        broadcaster.broadcast(
            MARK_CHAT_AS_READ,
            hashMapOf("threadId" to safeArgs.threadId)
        )
        chat?.let {
            it.isSenderJoined()
            markAsRead()
        }
    }

    override fun onEditPoll(dialog: ChatMessageMenuFragment, message: Message, view: View) {
        dialog.performBack()

        checkActionInputPermission(view, ChatAction.EditPoll) {
            // Every field comes from the existing poll, so a message without a poll yields an
            // EditPoll with null id, title and options.
            val poll = EditPoll(
                message.poll?.pollId,
                message.poll?.uid,
                message.poll?.parentId,
                null,
                7,
                message.poll?.title,
                message.poll?.pollItemList?.map { item ->
                    ResultOption(item.pollItemId, item.content, item.icon?.toEditingMedia())
                },
                expireTime = message.poll?.expireTime,
                extensions = message.poll?.extensions,
            )
            navPresentFragment(
                view, R.id.navigation_edit_poll, EditPollFragmentArgs(poll).toBundle(),
                EditPollFragment.RESULT_TYPE
            ) { }
        }
    }

    companion object

}
