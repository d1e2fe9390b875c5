/*
 * Shows a preview of the message or object being sent to one chat, with an optional note, and
 * sends it when the user confirms. A ModelObjectViewModel, built from the navigation args, loads
 * the message, and its LiveData feeds renderMessage and ends the loading spinner. On send, type 7
 * goes through forwardMessage, which posts the message plus an optional note and passes the
 * server's copies to the RTM store, while other types go through shareObject. Either path shows a
 * success HUD, sets a Result(true) fragment result and navigates back, while a failure goes to
 * handleError and leaves the screen open.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import com.zenlevo.hermes.utils.filter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageForwardBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ForwardMessage
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.promptAgreementIfNeeded
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.successHud
import com.zenlevo.mercury.ui.common.view.binding_loadMedia
import com.zenlevo.mercury.ui.common.view.loadStickerMessageImmediate
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Whether the value is there: true for a value, false for null.
 */
fun <T> LiveData<T?>.exists(): LiveData<Boolean?> = map { it != null }

class MessageForwardFragment : MercuryPromptFragment(R.layout.message_forward) {
    companion object {
        /**
         * Key under which the Result is delivered to whoever opened this screen, and only a
         * successful send sets it.
         */
        val RESULT_TYPE: TypeToken<Result> = object : TypeToken<Result>() {}
    }

    private val binding by viewBinding(MessageForwardBinding::bind)
    private val safeArgs by threadSafeArgs<MessageForwardFragmentArgs>()

    /**
     * Scoped to this fragment's own viewModelStore, so the loaded message lives only as long as
     * this screen.
     */
    private val model: ModelObjectViewModel by createViewModelLazy(
        ModelObjectViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@MessageForwardFragment, null) {
                val dep = repoDep
                val args = safeArgs

                /**
                 * Ignores the key and the SavedStateHandle, because the model is built only from
                 * the args and the repository captured above.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return ModelObjectViewModel(args.shareObjectId, args.shareObjectSecondId, args.shareObjectType, dep) as T
                }
            }
        }
    )

    /**
     * Fills the preview by message type: 7, 2 and 4 show the image area, with the indicator only
     * for 4, and 1 shows only the text. Any other type leaves the preview as laid out, and the
     * text case never changes the visibility of the indicator or the image area.
     */
    private fun renderMessage(message: Message) {
        when(message.type) {
            // sticker
            7 -> {
                binding.indicator.setVisibleOrGone(false)
                binding.imageContainer.setVisibleOrGone(true)
                binding.content.text = getString(R.string.chat_list_sticker)
                binding.image.loadStickerMessageImmediate(message.sticker?.media)
            }
            // image
            2 -> {
                binding.indicator.setVisibleOrGone(false)
                binding.imageContainer.setVisibleOrGone(true)
                binding.content.text = getString(R.string.chat_list_image)
                binding.image.binding_loadMedia(message.media)
            }
            // video
            4 -> {
                binding.indicator.setVisibleOrGone(true)
                binding.imageContainer.setVisibleOrGone(true)
                binding.content.text = getString(R.string.chat_list_video)
                binding.image.binding_loadMedia(message.media)
            }
            // text
            1 -> {
                binding.content.text = message.content
            }
        }
    }

    /**
     * The finally block ends the spinner whether the request succeeds or throws, and a failure
     * sets no fragment result.
     */
    private fun shareObject(content: String, threadId: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            val spinner = showSpinner()
            try {
                requireClient().shareObjectToThread(
                    threadId,
                    Chat.ShareObject(safeArgs.shareObjectId, safeArgs.shareObjectType, content)
                )

                successHud(R.string.web3_share_sent, 500)
                delay(600)
                setFragmentResult(RESULT_TYPE, Result(true))
                performBack()
            } catch (e: Exception) {
                handleError(e)
            } finally {
                spinner.end()
            }
        }
    }

    private fun forwardMessage(
        original: Message,
        content: String,
        tsNano: Long,
        senderId: Long,
        threadId: Long,
        author: User,
        bubbleColor: String?
    ) {
        // A non-empty note becomes a separate text message of type 1, stamped one unit after the
        // forwarded one. For example, nowTS 1000 gives the forwarded message 1000 and the note
        // 1001. An empty note sends nothing extra.
        val extraMessage = if(content.isNotEmpty()) {
            RtmMessage.buildForwardMessage(
                tsNano + 1,
                senderId,
                threadId,
                author,
                1,
                content,
                null,
                bubbleColor
            )
        } else {
            null
        }

        // Copies type, content, media and sticker id from the original, but takes the sender,
        // thread, author and bubble colour from the current user and the target chat.
        val message = RtmMessage.buildForwardMessage(
            tsNano,
            senderId,
            threadId,
            author,
            original.type,
            original.content,
            original.media,
            bubbleColor,
            original.sticker?.stickerId
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // This spinner has no finally block, so it is ended explicitly on both paths, before
            // the success HUD when the send succeeds.
            val spinner = showSpinner(timeoutMs = 200L)

            try {
                val forwarded = requireClient().forwardMessage(
                    threadId,
                    ForwardMessage(message, extraMessage)
                )

                // listOfNotNull drops the attached note when the server returns none. Each
                // returned message is turned into a local Message for the sender and handed to the
                // RTM store.
                requireRtmVMStore().sendForwardMessage(listOfNotNull(forwarded.originalMessage, forwarded.attachedMessage).map { Message.buildRemoteMessage(senderId, it) })
                spinner.end()
                successHud(R.string.forward_succeed, 500)

                delay(600)
                setFragmentResult(RESULT_TYPE, Result(true))
                performBack()
            } catch (e: Exception) {
                spinner.end()
                handleError(e)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chat = Chat(safeArgs.miniChat)
        binding.senderId = requireLoggedInUserId()

        binding.chatItem.root.apply {
            updatePaddingRelative(start = 0, top = 6.px, bottom = 9.px)
        }

        binding.cancelButton.setOnClickListener { performBack() }

        binding.sendButton.setOnClickListener {
            // Everything inside runs only once promptAgreementIfNeeded calls back, and the values
            // are read at that moment, so the timestamp is the time of sending.
            promptAgreementIfNeeded(0) {
                val toSendThreadId = safeArgs.miniChat.threadId
                val senderId = requireLoggedInUserId()
                // Needs the logged-in user LiveData to hold a value, because a null would make
                // this cast throw.
                val author = requireLoggedInUser().value as User
                val bubbleColor = safeArgs.miniChat.bubbleColor
                val nowTS = System.currentTimeMillis()

                val text = binding.inputBox.text.toString().trim()
                // type 7 forwards the loaded message, other types are shared as objects
                if (safeArgs.shareObjectType == 7) {
                    // If the message has not loaded yet, the tap does nothing.
                    model.message.value?.let { message ->
                        forwardMessage(message, text, nowTS, senderId, toSendThreadId, author, bubbleColor)
                    }
                } else {
                    shareObject(text, threadId = toSendThreadId)
                }
            }
        }

        // The message that goes, as it will show in the chosen chat.
        model.message.safeObserver(viewLifecycleOwner) { it?.let(::renderMessage) }

        // Muted spinner covering the load. It ends only when refreshState reports loaded with
        // contents, so a load without contents keeps it showing.
        val spinner = showSpinner(theme = R.style.MercuryMuteHud)

        model.refreshState.safeObserver(viewLifecycleOwner) {
            // The cast relies on isLoaded being true only for a DeprecatedLoadState.LOADED state.
            if (it.isLoaded && (it as DeprecatedLoadState.LOADED).hasContents) {
                spinner.end()
            }
        }
    }

    /**
     * Delivered under RESULT_TYPE, and the shown code only ever sends succeed = true.
     */
    @Parcelize
    data class Result(val succeed: Boolean) : Parcelable
}
