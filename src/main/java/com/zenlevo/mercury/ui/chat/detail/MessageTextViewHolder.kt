/*
 * Holds image and text helpers for message rows. colorPaintMedia loads a raw resource recolored to
 * one color. loadPrettyBubble loads a chat bubble image through a nine-patch transform, sized to
 * the view. processMessageContent swaps in localized notice text for two message types and
 * highlights a guide phrase inside it.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenlevo.hermesglide.trans.ColorOverrideTransformation
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.ui.common.view.loadBestImageProviderImpl
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercurymodel.ChatBubble
import com.zenlevo.mercurymodel.MercuryTextStyle
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.RichSpan
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation

// Constants for ViewHolders

const val DEFAULT_CHAT_MESSAGE_MAX_LINE = 20




/**
 * The same color transform is wrapped for WebpDrawable, so animated WebP frames are tinted as well
 * as static images.
 */
internal fun ImageView.colorPaintMedia(color: Int, raw: Int) {
    val colorTrans = ColorOverrideTransformation(color)
    Glide.with(context)
        .load(raw)
        .optionalTransform(colorTrans)
        .optionalTransform(
            WebpDrawable::class.java,
            WebpDrawableTransformation(colorTrans)
        )
        .into(this)
}

/**
 * Passes the view's current measured size to override, so the result depends on the view having
 * been measured.
 */
fun ImageView.loadPrettyBubble(chatBubble: ChatBubble, displayEnd: Boolean) {
    val pretty = chatBubble.res?.toImageProvider()
    loadBestImageProviderImpl(
        view = this,
        provider = pretty,
        doLoad = { imagePath: String? ->
            val trans = NinePatchTransformation(displayEnd)
            Glide.with(this)
                .asDrawable()
                .load(imagePath)
                .optionalTransform(trans)
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(trans)
                )
                .override(measuredWidth, measuredHeight)
                .into(this)
        }
    )
}

/**
 * Returns the display text and an optional rich format. Types 133 and 134 take their text from
 * resources, and every other type keeps its own content and richFormat.
 */
internal fun MessageInterface.processMessageContent(
    context: Context
): Pair<String, RichFormat?> {
    return when (type) {
        // lack of energy notice
        133 -> {
            val content = context.getString(R.string.ai_char_lack_of_energy)
            val guide = context.getString(R.string.ai_char_feed_now)
            // The span runs from the index where the guide text starts to that index plus its
            // length. For example, with content "Out of energy, feed now" and guide "feed now",
            // the span is 15 to 23. If the guide is not found, the format is null.
            val format = content.indexOf(guide).takeIf { it >= 0 }?.let {
                RichFormat(
                    textSpans = listOf(
                        RichSpan(
                            it,
                            it + guide.length,
                            data = MercuryTextStyle(foregroundColor = "#0AB2F6", backgroundColor = "#FFFFFF")
                        )
                    )
                )
            }
            Pair(content, format)
        }
        // character not owned notice
        134 -> {
            val content = context.getString(R.string.ai_char_not_own_character)
            val guide = context.getString(R.string.ai_char_check_here)
            val format = content.indexOf(guide).takeIf { it >= 0 }?.let {
                RichFormat(
                    textSpans = listOf(
                        RichSpan(
                            it,
                            it + guide.length,
                            data = MercuryTextStyle(foregroundColor = "#0AB2F6", backgroundColor = "#FFFFFF")
                        )
                    )
                )
            }
            Pair(content, format)
        }
        else -> {
            Pair(content, richFormat)
        }
    }
}
