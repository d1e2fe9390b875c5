/*
 * Binds a start-aligned text message bubble that can also carry a reply preview, a voice player
 * section and a "see all" expander. onBindChatMessage first runs onBindTextMessage, which draws
 * the bubble, the text or a disabled notice, the reply preview and the voice section, and wires
 * the click and long-click handlers; it then sets link handling and the reply's voice state. The
 * message's disabled flag hides the reply and voice parts and turns every handler into a no-op.
 * Reply clicks, long clicks and audio toggles all go to the MessageEventReceiver found by
 * findMessageEventReceiver.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.res.ColorStateList
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LayoutVoiceBinding
import com.zenlevo.mercury.databinding.MessageBubbleTextContentBinding
import com.zenlevo.mercury.databinding.MessageBubbleTextStartBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.voice.getAudioSource
import com.zenlevo.mercury.ui.voice.getVoiceProvider
import com.zenlevo.mercury.ui.voice.getVoiceProviderForReplyMessage
import com.zenlevo.mercury.ui.voice.getVoiceState
import com.zenlevo.mercury.utils.getPx
import com.zenlevo.mercury.utils.view.NestedLongClickConstraintLayout
import com.zenlevo.mercurymodel.exists
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * View holder for the start-side text bubble; the media and reaction views it exposes come from
 * the included textBubble layout.
 */
class BubbleTextStartMessageViewHolder(
    binding: MessageBubbleTextStartBinding,
    variant: Int
) : BubbleTextMessageViewHolder<
        BubbleTextStartMessageHolder,
        MessageBubbleTextStartBinding>(
    binding,
    variant
) {
    override val chatBubbleMedia: ImageView
        get() = binding.textBubble.layoutBubbleMedia.chatBubbleMedia

    override val reactionFlexboxView: ReactionFlexboxView
        get() = binding.textBubble.reactionRoot

    /**
     * onBindTextMessage must run first: it sets the visibility of the reply and voice parts that
     * the reply voice state below is written into.
     */
    override fun onBindChatMessage(
        itemHolder: BubbleTextStartMessageHolder,
        theme: BubbleTheme,
        lifecycleOwner: LifecycleOwner
    ) {
        // 1. 绑定当前的消息样式
        onBindTextMessage(itemHolder, theme)

        val message = itemHolder.entry.message

        // 2. 绑定 reply 消息
        val textBubbleBinding = binding.textBubble
        // Link handling in the text gets the message id as a string, together with the holder's
        // threadId.
        val linkPrefix = itemHolder.entry.messageId.toString()
        textBubbleBinding.textContent.setUrlQuery(linkPrefix, "7", itemHolder.threadId)
        val replyMessage: ReplyMessage? = itemHolder.entry.replyMessage
        // Same condition that makes the reply preview visible in onBindTextMessage, so a disabled
        // message never gets a reply voice state.
        if (replyMessage != null && !message.disabled) {
            val replyMessageLayout = binding.textBubble.textReply
            val voiceProvider = itemHolder.entry.getVoiceProviderForReplyMessage()
            // A reply without a voice provider gets a null state, not a stale one from an earlier
            // bind.
            replyMessageLayout.setVoiceState(voiceProvider?.let { it.getVoiceState(itemHolder.audioPlayer) })
            if (replyMessage.type == RtmMessageType.AUDIO) {
                // For audio replies, the reply layout must supply a replyVoice view; its duration
                // label is sized from the reply's remote audio duration.
                val fitDuration = textBubbleBinding.textReply.replyVoice!!.voiceDuration
                fitDurationWidth(fitDuration, replyMessage)
            }
        }
    }

    private fun onBindTextMessage(
        itemHolder: BubbleTextMessageHolder,
        theme: BubbleTheme
    ) {
        val textBubbleBinding = binding.textBubble
        // The cast gives access to setOnSecondaryLongClickListener, which a plain View lacks.
        val textBubble = textBubbleBinding.root as NestedLongClickConstraintLayout
        val textContent = binding.textBubble.textContent
        val seeAll = binding.textBubble.seeAll
        val replyUiBinding = binding.textBubble.textReply.root
        val replyImage = binding.textBubble.textReply.replyImage
        textBubble.setOnClickListener { invokeMessageClick(it) }

        val message = itemHolder.entry.message
        val replyMessage = itemHolder.entry.replyMessage

        val disabled = message.disabled
        renderBubble(itemHolder, disabled, theme)

        // A disabled message shows the placeholder string and returns it as content, so the text
        // view below stays visible. Otherwise renderMessage both fills the text and returns the
        // content, which may be null.
        val messageContent: String? = if (disabled) {
            context.getString(R.string.link_in_folder_the_content_has_been_disabled).apply {
                textContent.text = this
            }
        } else {
            renderMessage(itemHolder)
        }

        renderReplyMessage(itemHolder, theme)
        renderVoiceContent(message, itemHolder, messageContent, textBubbleBinding, theme)
        // Text shows when the message has no media at all or has non-empty content. For example, a
        // voice note with media and an empty body hides it, and a text-only message keeps it even
        // if empty.
        textContent.visibility = if (
            (!message.media.exists && message.localMedia == null) ||
            !messageContent.isNullOrEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        replyUiBinding.visibility = if (replyMessage != null && !disabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // disabled is captured at bind time, so the handler re-checks it even though the reply
        // view is already GONE when disabled.
        replyUiBinding.setOnClickListener {
            if (disabled) return@setOnClickListener
            if (replyMessage != null) {
                it.findFragment<Fragment>().findMessageEventReceiver()!!
                    .onClickReplyMessage(replyImage, replyMessage, message)
            }
        }
        textBubble.setOnSecondaryLongClickListener { pressedView: View ->
            if (disabled) return@setOnSecondaryLongClickListener
            // findFragment throws when the view isn't inside a fragment; that case becomes null,
            // so the long click does nothing.
            val fragment = try {
                pressedView.findFragment<Fragment>()
            } catch (e: Exception) {
                null
            }
            fragment?.findMessageEventReceiver()?.onLongClickMessage(pressedView, message)
        }

        seeAll.setOnClick {
            if (disabled) return@setOnClick
            // Recording the expanded state and the message id lets a later rebind of this or
            // another holder keep the text fully expanded.
            itemHolder.textViewState = 2 // keep render state
            seeAll.setVisibleOrGone(false)
            textContent.maxLines = Int.MAX_VALUE
            itemHolder.expandedMessageIdSet.add(message.messageId)
        }
    }

    private fun renderVoiceContent(
        message: Message,
        itemHolder: BubbleTextMessageHolder,
        messageContent: String?,
        textBubbleBinding: MessageBubbleTextContentBinding,
        theme: BubbleTheme
    ) {
        // A voice section needs audio media or the AUDIO type, and is never shown for a disabled
        // message.
        val isVoiceMessage = (message.media?.isAudio == true
                || message.type == RtmMessageType.AUDIO) && !message.disabled
        // The divider above the voice part shows only with text, and the one below only with
        // reactions.
        val isContainsReaction = isVoiceMessage && itemHolder.entry.reactions.isNotEmpty()
        val isContainsText = isVoiceMessage && !messageContent.isNullOrEmpty()

        textBubbleBinding.voiceContent.root.isVisible = isVoiceMessage
        textBubbleBinding.voiceContainer.isVisible = isVoiceMessage
        textBubbleBinding.aboveVoice.isVisible = isContainsText
        textBubbleBinding.underVoice.isVisible = isContainsReaction
        textBubbleBinding.aboveVoice.setBackgroundColor(theme.dividerLineColor)
        textBubbleBinding.underVoice.setBackgroundColor(theme.dividerLineColor)

        var voiceManageWidth = 0f

        if (isVoiceMessage) {
            // 里面有音频
            val voiceRoot = textBubbleBinding.voiceContent.root
            val voiceLayoutParams = voiceRoot.layoutParams
            if (voiceLayoutParams is ViewGroup.MarginLayoutParams) {
                // The 4dp bottom margin only separates the voice row from reactions beneath it.
                voiceLayoutParams.bottomMargin = if (isContainsReaction) 4.getPx() else 0
                voiceRoot.layoutParams = voiceLayoutParams
            }
            val padding = 12.getPx()
            // 12dp top padding appears only when text sits above, and bottom padding only when
            // reactions sit below; start and end padding are kept as they are.
            textBubbleBinding.voiceContainer.setPaddingRelative(
                textBubbleBinding.voiceContainer.paddingStart,
                if (isContainsText) padding else 0,
                textBubbleBinding.voiceContainer.paddingEnd,
                if (isContainsReaction) padding else 0,
            )
            // The play state must be applied before the click handlers and colors, which read the
            // same message provider.
            plugVoice(itemHolder)
            textBubbleBinding.voiceContainer.setOnClick { v ->
                val receiver = v.findFragment<Fragment>().findMessageEventReceiver()!!
                val provider = message.getVoiceProvider()
                receiver.onToggleAudio(v, provider?.getAudioSource())
            }

            // setVoiceUI returns the measured duration label width. With a 20px label and a
            // density of 2, 90dp is 180px, so the width becomes 200px.
            val manageWidth = textBubbleBinding.voiceContent.setVoiceUI(itemHolder, theme)
            voiceManageWidth = manageWidth + 90.getPx()
        }
        // 设置 bubble 最小宽度
        textBubbleBinding.bubbleContent.minimumWidth = max(voiceManageWidth.toInt(), 60.getPx())
    }

    /**
     * Sizes the duration label to fit the voice duration in seconds and returns that width.
     */
    private fun fitDurationWidth(fitDuration: TextView, message: MessageInterface): Float {
        // A message's local media duration wins over the remote audio duration (a reply has only
        // the remote one), and 0 is used when neither is known. The value is in milliseconds and
        // rounds to whole seconds: 2600 becomes "3" and 2400 becomes "2".
        val duration: Long = (message as? Message)?.localMedia?.duration ?: message.media?.audioDuration.orZero()
        val voiceDurationText = (duration / 1000f).roundToInt().toString()
        // Measured with the label's own paint, so the width follows its font size; 5dp of slack is
        // added on top.
        val size = Layout.getDesiredWidth(voiceDurationText, fitDuration.paint) + 5.getPx()
        val layoutParams = fitDuration.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = size.toInt()
        fitDuration.layoutParams = layoutParams
        return size
    }

    /**
     * Colors the voice controls: a themed chat bubble uses safePrettyBubbleTextColorInt, otherwise
     * contentTextColor. The label, loading spinner, unread mark, indicator and playing animation
     * are all tinted with that one color.
     */
    private fun LayoutVoiceBinding.setVoiceUI(
        itemHolder: BubbleTextMessageHolder,
        theme: BubbleTheme
    ): Float {
        val layout = root
        val voiceDurationIndicator: TextView = voiceDuration
        val voiceIndicator = voiceIndicator
        val voiceLoading = voiceLoading
        val voiceUnRead = secondMark
        val voicePlaying = voicePlaying

        val message = itemHolder.entry.message
        val hasChatBubble = theme.chatBubble != null
        val size = fitDurationWidth(voiceDurationIndicator, message)
        val contentTextColor = if (hasChatBubble) theme.safePrettyBubbleTextColorInt() else theme.contentTextColor
        voiceDurationIndicator.setTextColor(contentTextColor)
        val colorStateList = ColorStateList.valueOf(contentTextColor)
        voiceLoading.indeterminateTintList = colorStateList
        voiceUnRead.imageTintList = colorStateList
        voiceIndicator.imageTintList = colorStateList
        voicePlaying.imageTintList = colorStateList
        // The playing animation is recolored from the raw voice_white resource so it matches the
        // tint of the other icons.
        voicePlaying.colorPaintMedia(contentTextColor, R.raw.voice_white)
        // The root and voiceContainer both toggle playback with the same audio source, so a tap on
        // either area plays or pauses.
        layout.setOnClick { v ->
            val receiver = v.findFragment<Fragment>().findMessageEventReceiver()!!
            val provider = message.getVoiceProvider()
            receiver.onToggleAudio(v, provider?.getAudioSource())
        }
        return size
    }

    /**
     * Reads the message's voice provider state against the holder's shared audio player; with no
     * provider the state is set to null.
     */
    private fun plugVoice(itemHolder: BubbleTextMessageHolder) {
        val provider = itemHolder.entry.message.getVoiceProvider()
        val audioPlayer = itemHolder.audioPlayer
        binding.textBubble.voiceContent.setVoiceState(provider?.let { it.getVoiceState(audioPlayer) })
    }
}

/**
 * Walks up the parent fragments, then the hosting activity, looking for a [MessageEventReceiver].
 */
private fun Fragment.findMessageEventReceiver(): MessageEventReceiver? {
    // The nearest matching fragment wins over its parents and the activity; null comes back when
    // none of them implement the interface.
    var current: Fragment? = this
    while (current != null) {
        if (current is MessageEventReceiver) return current
        current = current.parentFragment
    }
    return activity as? MessageEventReceiver
}
