/*
 * Binds a text chat bubble in a message list: the message body, an optional quoted reply above it,
 * and the bubble's colors. A subclass calls renderBubble to apply theme colors and background,
 * renderMessage to set and fold the text, and renderReplyMessage to fill the quote row, each
 * reading from the same BubbleTextMessageHolder. Whether the text is folded is cached on the
 * holder in textViewState, so rebinding a recycled view keeps the earlier choice without
 * remeasuring. The quote row shows a media thumbnail, a voice row or plain text depending on the
 * reply's type, and some types get click handlers that open a deep link or a web bridge page.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermesglide.view.ScaleErrorImageViewTarget
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.model.oneLineCleanText
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.colorStateList
import com.zenlevo.mercury.ui.common.openDeepLinkPath
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.view.MercuryTextView
import com.zenlevo.mercury.ui.common.view.loadDiceMessageImmediate
import com.zenlevo.mercury.ui.common.view.loadStickerMessageImmediate
import com.zenlevo.mercury.ui.richtext.RichTextPiece
import com.zenlevo.mercury.ui.richtext.WebBridgeAttachment
import com.zenlevo.mercury.ui.richtext.setRichTextPiece
import com.zenlevo.mercury.ui.richtext.takeAttachment

/**
 * Every view except chatBubbleMedia is looked up by id from the binding root and stored in a
 * non-null property, so a layout lacking one of these ids fails as soon as the holder is built.
 */
abstract class BubbleTextMessageViewHolder<T : BubbleTextMessageHolder, B : ViewDataBinding>(
    binding: B,
    direction: Int
) :
    BubbleMessageViewHolder<T, B>(binding, direction) {

    private val replyMedia: FrameLayout = binding.root.findViewById(R.id.reply_media)
    private val replyImage: ImageView = binding.root.findViewById(R.id.reply_image)
    private val replyVoice: LinearLayout = binding.root.findViewById(R.id.reply_voice)
    private val textReply: LinearLayout = binding.root.findViewById(R.id.text_reply)
    private val replyVideoIndicator: ImageView =
        binding.root.findViewById(R.id.reply_video_indicator)
    private val replyContent: TextView = binding.root.findViewById(R.id.reply_content)
    private val textContent: MercuryTextView = binding.root.findViewById(R.id.text_content)
    private val bubbleContent = binding.root.findViewById<LinearLayout>(R.id.bubble_content)
    /**
     * Supplied by the subclass and handed to the base renderBubble together with bubbleContent.
     */
    abstract val chatBubbleMedia: ImageView

    private val seeAll: TextView = binding.root.findViewById(R.id.see_all)

    private val voiceBubble: LinearLayout = binding.root.findViewById(R.id.voice_content)
    private val replyVoiceDuration: TextView = binding.root.findViewById(R.id.voice_duration)
    private val replySecondMark: ImageView = binding.root.findViewById(R.id.second_mark)
    private val replyVoiceIndicator: ImageView = binding.root.findViewById(R.id.voice_indicator)
    private val replyVoiceLoading: ProgressBar = binding.root.findViewById(R.id.voice_loading)
    private val replyVoicePlaying: ImageView = binding.root.findViewById(R.id.voice_playing)

    /**
     * Turning off selection and long click on the text stops it from taking long presses. A
     * direction of 1 aligns the voice row to the right; any other value aligns it to the left.
     */
    init {
        textContent.setTextIsSelectable(false)
        textContent.isLongClickable = false
        voiceBubble.gravity = if (direction == 1) Gravity.RIGHT else Gravity.LEFT
    }

    /**
     * The radius is 4dp converted to pixels and truncated, e.g. density 2.75 gives 11px. The same
     * corners are applied to plain bitmaps and, through WebpDrawableTransformation, to animated
     * WebP drawables, so both kinds look alike.
     */
    private fun loadMedia(uri: String?) {
        val cornerRadius = (4 * binding.root.context.screenDisplay().density).toInt()
        val roundedCorners = RoundedCorners(cornerRadius)
        Glide.with(binding.root)
            .load(uri)
            .placeholder(R.drawable.round_corner_white10_r4)
            .error(R.drawable.img_image_failed)
            .optionalTransform(roundedCorners)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(roundedCorners))
            .into(
                ScaleErrorImageViewTarget(
                    replyImage,
                    ImageView.ScaleType.CENTER,
                    R.drawable.round_corner_white10_r4
                )
            )
    }

    /**
     * When show is false nothing is loaded; the caller has already hidden replyMedia in that case.
     * The video indicator is visible only for video replies.
     */
    private fun renderReplyMedia(reply: ReplyMessage, show: Boolean) {
        if (!show) return
        replyVideoIndicator.setVisibleOrGone(reply.type == RtmMessageType.VIDEO)
        when (reply.type) {
            RtmMessageType.IMAGE -> loadMedia(reply.media?.resourceList?.firstOrNull()?.url)
            // Type 4 shows the cover image with the video indicator
            RtmMessageType.VIDEO -> loadMedia(reply.media?.cover?.resourceList?.firstOrNull()?.url)
            RtmMessageType.STICKER -> replyImage.loadStickerMessageImmediate(reply.sticker?.media)
            // diceSideId is read as 1-based, so side id 3 selects sides[2].
            RtmMessageType.DICE -> replyImage.loadDiceMessageImmediate(
                reply.diceSideId?.toInt()?.let { reply.dice?.sides?.get(it - 1) })
        }
    }

    /**
     * Builds the quote line shown above the message. Reply types not matched below keep the empty
     * text, so the quote shows only the author part. Share-object and prediction replies also make
     * the quote clickable; renderReplyMessage clears that listener beforehand on every bind.
     */
    private fun replyMessageContent(reply: ReplyMessage, showName: Boolean?): CharSequence {
        var replyContentText: String? = ""
        when {
            reply.type == RtmMessageType.TEXT && reply.media != null -> {
                // Shown in the reply voice row instead of as text
            }
            RtmMessageType.isLogicalText.contains(reply.type) -> {
                replyContentText = reply.processMessageContent(binding.root.context).first?.oneLineCleanText()
            }
            reply.type == RtmMessageType.CHAT_ANNOUNCEMENT -> {
                replyContentText = context.getString(R.string.chat_list_announcement)
            }
            reply.type == RtmMessageType.POLL -> {
                replyContentText = context.getString(R.string.poll_chat_list_poll) + (reply.poll?.title ?: "")
            }
            reply.type == RtmMessageType.SHARE_OBJECT -> {
                replyContent.setOnClick { onShareObjectClick(reply, this, it) }
                replyContentText = context.getString(R.string.clover2_share_content)
            }
            reply.type == RtmMessageType.PREDICTION_WIDGET -> {
                replyContent.setOnClick { onPredictionCardClick(reply, it) }
                replyContentText = getString(R.string.prediction_prediction_card)
            }
        }
        // A role name, if present, is merged with the nickname through a format string; otherwise
        // the nickname alone, or an empty string, is used.
        val roleName = reply.role?.name
        val authorName = reply.author?.nickname ?: ""
        val authorDesc =
            if (roleName != null) {
                context.getString(R.string.message_reply_role_name, roleName, authorName)
            } else {
                authorName
            }
        // showName set to false selects the match wording with no author at all, while null or
        // true keeps the author.
        val quoteMessage =
            if (showName == false) {
                context.getString(R.string.meet_now_reply_to_your_match, replyContentText)
            } else {
                context.getString(R.string.quote_message, authorDesc, replyContentText)
            }

        // Bold is applied only when names are shown and the author text is found inside the
        // formatted string; otherwise the plain String is returned.
        val authorStartIndex = quoteMessage.indexOf(authorDesc)
        return if (showName == false || authorStartIndex < 0) {
            quoteMessage
        } else {
            SpannableString(quoteMessage).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    authorStartIndex,
                    authorStartIndex + authorDesc.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Acts only when the reply's extension carries a shareObjectId: type 2 opens a blog path, type
     * 4 a user path, and any other type does nothing. The NavFragment is found from this holder's
     * root view.
     */
    private fun onShareObjectClick(message: ReplyMessage, holder: BubbleTextMessageViewHolder<*, *>, sender: View) {
        with(message) {
            extension?.shareObjectId?.also {
                val navController = holder.binding.root.findFragment<NavFragment>()
                if (extension.shareObjectType == 2) {
                    navController.openDeepLinkPath("blog/${extension.shareObjectId}")
                } else if (extension.shareObjectType == 4) {
                    navController.openDeepLinkPath("user/${extension.shareObjectId}")
                }
            }
        }
    }

    /**
     * Takes the first inline attachment that is a WebBridgeAttachment and keeps only the last path
     * segment, e.g. "a/b/123" opens "prediction/123". Without such an attachment the click is
     * ignored.
     */
    private fun onPredictionCardClick(message: ReplyMessage, sender: View) {
        val richFormat = message.richFormat
        val attachment = richFormat?.inlineAttachmentSpans?.firstNotNullOfOrNull {
            it.data.takeAttachment() as? WebBridgeAttachment
        }
        val path = attachment?.path?.split("/")?.last() ?: return
        // findFragment throws when the view is not inside a fragment; the exception is caught so
        // the click simply does nothing.
        val navController = try {
            sender.findFragment<Fragment>() as? NavFragment
        } catch (e: Exception) {
            null
        }
        navController?.openWebBridge("prediction/$path")
    }

    /**
     * With a custom chat bubble, colors come from the bubble's text color, a 60% variant for
     * disabled text; otherwise disabled text uses the theme's disable color.
     */
    private fun setupContentTextColor(disable: Boolean, showDisableThemeBubble: Boolean, theme: BubbleTheme) {
        seeAll.setTextColor(if (showDisableThemeBubble) theme.bubbleTextBgColor80() else theme.disableTextColor)
        val textColor = if (showDisableThemeBubble) {
            if (disable) theme.bubbleTextBgColor60() else theme.contentTextColor
        } else {
            if (disable) theme.disableTextColor else theme.contentTextColor
        }
        // Links get the same color as the body text.
        textContent.setLinkTextColor(textColor)
        textContent.setTextColor(textColor)
        replyVoicePlaying.colorPaintMedia(theme.replyTextColor, R.raw.voice_white)
    }

    /**
     * The text width is estimated as the screen width minus 152dp, and the line count measured
     * with the text's own paint decides folding on the first bind only.
     */
    private fun setupSeeAll(messageContent: String?, itemHolder: BubbleTextMessageHolder) {
        val messageContentWidth = seeAll.context.screenDisplay().widthPixels - textContent.dipToPx(152f)
        val lineCount = TextUtil.getMeasurer(
            messageContent ?: "", textContent.paint, messageContentWidth
        ).lineCount

        textContent.forceEllipsize(itemHolder.config.ellipsize)

        // -1: state not yet computed for this item
        if (itemHolder.textViewState == -1) {
            // A message is shown in full when the user has already expanded it or it fits; e.g.
            // with foldedMaxLineCount 5, an 8-line text is cut to 5 lines and gets state 1.
            if (itemHolder.expandedMessageIdSet.contains(itemHolder.entry.message.messageId) ||
                lineCount <= itemHolder.config.foldedMaxLineCount
            ) {
                seeAll.setVisibleOrGone(false)
                textContent.maxLines = Int.MAX_VALUE
                itemHolder.textViewState = 0
            } else {
                // Whether the "see all" label appears for folded text is left to the item's
                // config.
                seeAll.setVisibleOrGone(itemHolder.config.showSeeAllWhenTruncated)
                textContent.maxLines = itemHolder.config.foldedMaxLineCount
                itemHolder.textViewState = 1

            }
        } else {
            // The cached state is reused without measuring again; state 2 is shown in full, like
            // state 0.
            when (itemHolder.textViewState) {
                0 -> {
                    seeAll.setVisibleOrGone(false)
                    textContent.maxLines = Int.MAX_VALUE
                }
                2 -> {
                    seeAll.setVisibleOrGone(false)
                    textContent.maxLines = Int.MAX_VALUE
                }
                1 -> {
                    seeAll.setVisibleOrGone(itemHolder.config.showSeeAllWhenTruncated)
                    textContent.maxLines = itemHolder.config.foldedMaxLineCount
                }
            }
        }
    }

    /**
     * A non-null chatBubble in the theme is what switches the text colors to the bubble-based set.
     */
    fun renderBubble(itemHolder: BubbleTextMessageHolder, disabled: Boolean, theme: BubbleTheme) {
        setupContentTextColor(disabled, theme.chatBubble != null, theme)
        renderBubble(
            theme,
            chatBubbleMedia,
            bubbleContent,
            itemHolder.entry
        )
    }

    /**
     * The label holding the message id goes into RichTextPiece alongside the content. When a rich
     * format exists but the content is null, a null piece is set. Folding is measured on the plain
     * content string, which is also returned to the caller.
     */
    fun renderMessage(itemHolder: BubbleTextMessageHolder): String? {
        val message = itemHolder.entry.message
        val originRichFormat = "BadRichFormat m=${message.messageId}"
        val (content, richFormat) = message.processMessageContent(binding.root.context)
        if (richFormat == null) {
            textContent.text = content
        } else {
            textContent.setRichTextPiece(
                content?.let { RichTextPiece(originRichFormat, it, richFormat) }
            )
        }
        setupSeeAll(content, itemHolder)

        return content
    }

    /**
     * Returns early when there is no reply or the message itself is disabled. The click listener
     * is cleared on each bind so a recycled view does not keep a handler from an earlier reply;
     * replyMessageContent sets it again for types that need one.
     */
    fun renderReplyMessage(itemHolder: BubbleTextMessageHolder, theme: BubbleTheme) {
        val reply = itemHolder.entry.replyMessage
        if (reply == null || itemHolder.entry.message.disabled) return
        textReply.background(theme.replyBubbleResPair)
        replyContent.setTextColor(theme.replyTextColor)
        replyContent.setOnClickListener(null)
        replyContent.isClickable = false
        replyVoiceDuration.setTextColor(theme.replyTextColor)
        // With a custom chat bubble the voice icons are tinted from the bubble text color at 90%;
        // otherwise the theme's reply tint is used.
        val tint =
            if (theme.chatBubble != null) theme.bubbleTextColor90().colorStateList() else theme.replyTintColor
        replyVoiceLoading.indeterminateTintList = tint
        replySecondMark.imageTintList = tint
        replyVoiceIndicator.imageTintList = tint

        replyContent.text =
            when {
                // The deleted and removed cases are checked before the content status, so such a
                // reply shows its removal text whatever its status is.
                reply.type == RtmMessageType.DELETE -> {
                    replyMedia.setVisibleOrGone(false)
                    replyVoice.setVisibleOrGone(false)
                    context.getString(R.string.reply_message_delete)
                }
                reply.type == RtmMessageType.MESSAGE_REMOVED_BY_HOST || reply.type == RtmMessageType.MESSAGE_REMOVED_BY_COHOST -> {
                    replyMedia.setVisibleOrGone(false)
                    replyVoice.setVisibleOrGone(false)
                    context.getString(R.string.reply_message_remove)
                }
                reply.extension?.contentStatus == 9 -> {
                    replyMedia.setVisibleOrGone(false)
                    replyVoice.setVisibleOrGone(false)
                    context.getString(R.string.message_unreachable_title)
                }
                else -> {
                    // A text reply with media is shown in the voice row, like an audio reply.
                    val showQuoteVoice = reply.type == RtmMessageType.TEXT && reply.media != null
                    // The same showImage flag drives both the visibility of replyMedia and whether
                    // renderReplyMedia loads anything, so no image is fetched for a hidden view.
                    val showImage = listOf(2, 4, 7, 44).contains(reply.type)
                    replyVoice.setVisibleOrGone(reply.type == RtmMessageType.AUDIO || showQuoteVoice)
                    replyMedia.setVisibleOrGone(showImage)
                    renderReplyMedia(reply, showImage)
                    replyMessageContent(reply, itemHolder.showName)
                }
            }
    }
}
