package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import b0HzTNJNpq.VuUgQJWdVRJ9lCNTIESHfsZZ
import com.zenlevo.hermes.nav.ActionRecord
import com.zenlevo.hermes.nav.ActionRecordResult
import com.zenlevo.hermes.nav.doNavToFragment
import com.zenlevo.hermes.utils.DelayableAction
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.ObjectSpec
import com.zenlevo.mercury.model.RandomParty
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.rtc.TypingUserModel
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.common.MediaOwner
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurymodel.Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatroomFragment : FragmentWithTrackedWebSuite(), RecordingAction, StickerPickerAction, DiceAction, PollPanelActionReceiver, MatchRateCardReceiver,
        AtMentionActionReceiver, SubscribeAble, ThreadWrapper, MessageEventReceiver, ChatMenuAction, AbstractChatroom, NSFWProvider,
        AtMentionEditorListener, JSChatMsgSender {
    private fun observeTypingStatus(typingView: TextView) {
        rtmVMStore.typingUser.observe(viewLifecycleOwner) { users ->
            val arrayList: List<String> = users.map { it1 -> it1.name }
            // With nobody typing, the view is hidden and its old text is left unchanged.
            typingView.setVisibleOrGone(arrayList.isNotEmpty())
            if (arrayList.isNotEmpty()) {
                val arrayList2 = ArrayList<TypingUserModel.TypingUser>()
                for (typingUserModel in users) {
                    // input type 2 marks a user who is recording a voice message
                    if (typingUserModel.inputType == 2) arrayList2.add(typingUserModel)
                }
                // True only when every typing user has input type 2, so the voice-message wording
                // is used only if nobody in the list is typing text.
                val z = arrayList2.size == users.size
                // One name is shown as is, two are joined with "&", and three or more show the
                // first two joined with "," plus the count of the rest (five users give two names
                // and 3).
                val str: String = if (arrayList.size > 1) {
                    if (arrayList.size == 2) {
                        VuUgQJWdVRJ9lCNTIESHfsZZ.RRZBLWsOU49tPubLQnBN8rlN(arrayList).joinToString("&")
                    } else {
                        val string: String =
                            getString(R.string.user_typing_users, VuUgQJWdVRJ9lCNTIESHfsZZ.RRZBLWsOU49tPubLQnBN8rlN(arrayList.subList(0, 2)).joinToString(","), arrayList.size - 2)
                        string
                    }
                } else {
                    arrayList.first()
                }
                // The plural wording is used whenever more than one user is listed, with the
                // combined names as its argument.
                val string2: String = if (arrayList.size != 1) {
                    if (z) {
                        getString(R.string.winter_2022_impr_user_are_sending_voice_message, str)
                    } else {
                        getString(R.string.user_are_typing, str)
                    }
                } else if (z) {
                    getString(R.string.winter_2022_impr_user_is_sending_voice_message, str)
                } else {
                    getString(R.string.user_is_typing, str)
                }
                // the user names are shown in bold
                val indexOf = string2.indexOf(str)
                val spannableString = SpannableString(string2)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), indexOf, str.length + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                typingView.text = spannableString
            }
        }
    }

    private fun observeUnreadVoiceMessage() {
        val db = requireDatabase()
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed;
            // if there is no view owner yet, nothing is collected.
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                db.messageDao().observeUnreadVoiceMessages(threadId).collect { messages ->
                    rtmVMStore.onUnreadVoiceMessages(messages)
                }
            }
        }
    }

    private fun onClickErrorIndicatorResend(message: Message) {
        rtmVMStore.resendAttachmentFailedMessage(message, requireContext())
    }

    private fun onClickErrorIndicatorResendText(message: Message) {
        rtmVMStore.resendTextMessage(message)
    }

    private fun onClickErrorIndicatorDelete(message: Message) {
        rtmVMStore.deletePendingMessage(message.threadId, message.seqId)
    }

    // Media sent by other users is registered so that it can be reported.
    private fun MutableMap<String, MediaOwner>.parseMedia(message: Message): ImageProvider? {
        val media: Media? = message.media
        // Remote media is preferred, and local media is the fallback; the map is keyed by the
        // provider's media id.
        val imageProvider: ImageProvider? = media?.toImageProvider(media.mediaId.toString())
            ?: message.localMedia?.toImageProvider()
        // Only media from other users is added, so the sender's own media is never registered.
        if (imageProvider != null && message.uid != senderId) {
            this[imageProvider.mediaId] = MediaOwner(ObjectSpec(message.messageId, 7), message.uid, Flag.Extensions(threadId, null, null, null, null, message.media, 2))
        }
        return imageProvider
    }

    // Fetches another random party thread and replaces the current chatroom with it.
    private fun performSwitchParty(sender: View): Job {
        // The job belongs to the view lifecycle and is cancelled with the view.
        return viewLifecycleOwner.lifecycleScope.launch {
            val manualStop: DelayableAction = showSpinner()
            try {
                val pool: ObjectPool = requireObjectPool()
                val apiService = requireClient()
                val threadId = safeArgs.threadId
                val nextPageToken = getRandomPartyVM().nextRandomPartyPageToken
                val randomParty: RandomParty = apiService.randomParty(threadId, nextPageToken)
                // The stored page token changes only when the response carries one; otherwise the
                // previous token is sent again on the next switch.
                randomParty.pagination?.nextPageToken?.let { token ->
                    getRandomPartyVM().nextRandomPartyPageToken = token
                }
                val chat: Chat? = randomParty.thread
                // With no thread in the response, the switch ends without navigating, and the
                // spinner is still closed in finally.
                if (chat == null) return@launch
                // The pool is updated before navigating so that the new chatroom finds the chat
                // already stored.
                pool.update(Chat::class, chat, false)
                delay(300L)
                val navigator = VDNwfaStldGRhMc2K643TcCG.q4lzSEnyP8I5ovwEYn8BsccZNk.YGPfq60EzpY(this@ChatroomFragment)
                requireContext()
                val destinationId = navigator.sDhlxnItN44()?.E5fli5OYDDhFdf8t25jZQ
                // Without a current destination id, no navigation happens.
                if (destinationId != null) {
                    val navOptions = M1EdYbidFsv2Bcw.xoEIwAFexv(
                        false,
                        false,
                        destinationId,
                        true,
                        false,
                        R.anim.slide_from_bottom,
                        R.anim.slide_to_top,
                        0,
                        0
                    )
                    val result = ActionRecordResult.from(sender, R.id.navigation_chatroom)
                    val list: List<ActionRecord> = result.compositedFlow()
                    // This opens the chatroom destination again with the new thread id, sliding in
                    // from the bottom.
                    doNavToFragment(
                        sender.context,
                        navigator,
                        result.pushedFragment,
                        list,
                        R.id.navigation_chatroom,
                        navOptions,
                        ChatroomFragmentArgs(chat.threadId).toBundle(),
                        null,
                    ) {}
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                // The spinner ends on success, on an early return and on error alike.
                manualStop.end()
            }
        }
    }

    private fun pickMessageMedia(sender: View) {
        // The media picker opens only when the message input permission check passes.
        checkActionInputPermission(sender, ChatAction.Message(2)) {
            selectMediaWithPermission(sender)
        }
    }

    companion object
}
