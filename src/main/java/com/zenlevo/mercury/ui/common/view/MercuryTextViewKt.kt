/*
 * Loads rich text into a MercuryTextView and handles taps on its spans. importRichContentWithLinks
 * builds or refreshes the text, runs the caller's preprocessor and then applyRichFormat, and
 * returns the import errors. getClickableSpans and handleClickedSpan are used by
 * MyLinkMovementMethod to find the spans under a touch and act on one of them.
 */
@file:JvmName("MercuryTextViewKt")

package com.zenlevo.mercury.ui.common.view

import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.zenlevo.hermes.utils.getTouchOffset
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.openLink
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.AttachmentSpanAdapter
import com.zenlevo.mercurystyle.richtext.MercuryAttachmentSpan
import com.zenlevo.mercurystyle.richtext.MercurySpan
import com.zenlevo.mercurystyle.richtext.RichTextImportError
import com.zenlevo.mercurystyle.richtext.applyRichFormat
import com.zenlevo.mercurystyle.richtext.requestApplyParagraphStyleEffect
import androidx.fragment.app.Fragment

fun MercuryTextView.importRichContentWithLinks(
        content: String?,
        richFormat: RichFormat?,
        preprocessor: (String, Spannable) -> Unit,
        attachmentSpanAdapterBuilder: (TypedAttachment, String) -> AttachmentSpanAdapter
): List<RichTextImportError> {
    try {
        // The rich_format_importing tag stays true for the whole import, and the finally block
        // resets it to false even if a step throws.
        setTag(R.id.rich_format_importing, true)
        // With no editable buffer, a new SpannableStringBuilder is styled first and then passed to
        // setText; with one, the existing buffer is reset and styled in place.
        val errors = if (editableText == null) {
            if (content != null) {
                val spannable = SpannableStringBuilder(content)
                preprocessor(content, spannable)
                val es = applyRichFormat(richFormat, spannable, attachmentSpanAdapterBuilder)
                setText(content, richFormat, spannable)
                // Paragraph style effects are requested over the whole text, from 0 to its length.
                requestApplyParagraphStyleEffect(0, spannable.length)
                es
            } else {
                // Null content clears the view and reports no errors.
                setText(null)
                emptyList()
            }
        } else {
            setText(content)
            Selection.removeSelection(editableText)
            // Any MercurySpan still left in the buffer is removed before the new format is
            // applied.
            editableText.getSpans(0, editableText.length, MercurySpan::class.java)
                    .forEach { editableText.removeSpan(it) }
            if (content != null) preprocessor(content, editableText)
            val es = applyRichFormat(richFormat, editableText, attachmentSpanAdapterBuilder)
            requestApplyParagraphStyleEffect(0, editableText.length)
            es
        }
        return errors
    } finally {
        setTag(R.id.rich_format_importing, false)
    }
}

internal fun getClickableSpans(textView: TextView, buffer: Spanned, event: MotionEvent): List<Any> {
    val offset = textView.getTouchOffset(event)
    val spans = mutableListOf<Any>()
    // ClickableSpans are added before attachment spans, so a caller that takes the first element
    // picks a link over an attachment at the same offset.
    spans.addAll(buffer.getSpans(offset, offset, ClickableSpan::class.java))
    spans.addAll(buffer.getSpans(offset, offset, MercuryAttachmentSpan::class.java))
    return spans
}

internal fun handleClickedSpan(textView: TextView, span: Any, queryMap: Map<String, String>?) {
    // URLSpan must be matched before ClickableSpan because it is a ClickableSpan; links open
    // through the hosting fragment with queryMap instead of onClick, and findFragment throws if
    // the view has no fragment.
    when (span) {
        is URLSpan -> {
            val fragment = FragmentManager.findFragment<Fragment>(textView)
            val url = span.url
            fragment.openLink(url, queryMap)
        }
        is ClickableSpan -> span.onClick(textView)
        is MercuryAttachmentSpan -> span.onClickTextView(textView)
    }
}
