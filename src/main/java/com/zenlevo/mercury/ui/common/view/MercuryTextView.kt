/*
 * A TextView for message text. It shortens plain strings on set, draws mention styling before the
 * normal text, and turns detected URLs into links. The three-argument setText adds a URLSpan for
 * each URL that a link attachment doesn't already cover, then shows the spannable.
 * MyLinkMovementMethod handles link taps unless forceEllipsize sets a truncation mode.
 */
package com.zenlevo.mercury.ui.common.view

import com.twitter.twittertext.Extractor
import android.content.Context
import android.graphics.Canvas
import android.text.Spannable
import android.text.TextUtils
import android.text.style.URLSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlevo.hermes.utils.spToPx
import com.zenlevo.mercury.ui.richtext.LinkAttachment
import com.zenlevo.mercury.ui.richtext.hasTooManyDots
import com.zenlevo.mercury.ui.richtext.smartExtract
import com.zenlevo.mercury.ui.richtext.takeAttachment
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurystyle.richtext.atMentionSpanStyle

class MercuryTextView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        linksClickable = false
        movementMethod =
            MyLinkMovementMethod
        isClickable = false
    }

    override fun scrollTo(x: Int, y: Int) {}

    /**
     * Setting a truncation mode removes the movement method, and clearing it restores
     * MyLinkMovementMethod. Reassigning the text applies the content again under the new setting.
     * Each branch acts only when the method actually changes.
     */
    fun forceEllipsize(where: TextUtils.TruncateAt?) {
        ellipsize = where
        if (where == null) {
            if (movementMethod != MyLinkMovementMethod) {
                movementMethod = MyLinkMovementMethod
                text = text
            }
        } else if (movementMethod != null) {
            movementMethod = null
            text = text
        }
    }

    override fun onDraw(canvas: Canvas) {
        atMentionSpanStyle(canvas)
        super.onDraw(canvas)
    }

    /**
     * The measured width is widened by the pixel value of 2sp so the last glyph isn't clipped. The
     * height stays as measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        width += spToPx(2f)
        setMeasuredDimension(width, measuredHeight)
    }

    /**
     * Only non-empty String input goes through smartExtract(3). Spanned or other CharSequence
     * text, and null, pass through unchanged.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        val newText = if (!text.isNullOrEmpty() && text is String) {
            text.smartExtract(3)
        } else {
            text
        }
        super.setText(newText, type)
    }

    val queryMap: MutableMap<String, String> = mutableMapOf()
    fun setUrlQuery(objectId: String, objectType: String, threadId: Long = 0) {
        queryMap["oid"] = objectId
        queryMap["otype"] = objectType
        queryMap["chatid"] = threadId.toString()
    }

    fun setText(plain: String, rich: RichFormat?, spannable: Spannable) {
        // Text that hasTooManyDots flags gets no URL spans, but it is still shown.
        if (!plain.hasTooManyDots()) {
            // Only inline attachments that resolve to a LinkAttachment count as existing links. A
            // null rich format leaves this list empty, so every extracted URL is linked.
            val types = rich?.inlineAttachmentSpans?.filter {
                it.data.takeAttachment() is LinkAttachment
            } ?: emptyList()
            // URLs matching a link attachment span, or ending before one, get no URLSpan
            Extractor().extractURLsWithIndices(plain).filter { urlMatch ->
                !types.any { it.start == urlMatch.start - 1 && it.end == urlMatch.end || urlMatch.end < it.start }
            }.forEach {
                spannable.setSpan(
                    URLSpan(it.value),
                    it.start,
                    it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The spannable is always shown here, whether or not any spans were added, and it goes
        // through the CharSequence setText path.
        setText(spannable)
    }


}
