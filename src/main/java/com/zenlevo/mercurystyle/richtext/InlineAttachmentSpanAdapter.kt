/*
 * Builds an inline attachment's text by walking the elements from getElements in order, appending
 * each one and covering just the appended range with its own span. Drawables become one
 * placeholder character, while links and mentions keep their literal text. The whole result is
 * then wrapped in a single MercuryInlineAttachmentSpan.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView

interface InlineAttachmentSpanAdapter : AttachmentSpanAdapter {
    fun getElements(textView: TextView) : List<InlineAttachmentElement>
    override fun createContent(textView: TextView): Spannable {
        val spannableStringBuilder = SpannableStringBuilder()
        getElements(textView).forEach { element ->
            when (element){
                is InlineAttachmentDrawableElement -> {
                    spannableStringBuilder.append('\u22a0')
                    spannableStringBuilder.setSpan(MercuryInlineDrawableElementSpan(element)
                            , spannableStringBuilder.length - 1, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                is InlineAttachmentLinkElement -> {
                    spannableStringBuilder.append(element.text)
                    spannableStringBuilder.setSpan(MercuryInlineLinkElementSpan(element)
                            , spannableStringBuilder.length - element.text.length, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                is MentionAttachmentElement -> {
                    spannableStringBuilder.append(element.text)
                    val start = spannableStringBuilder.length - element.text.length
                    val end = spannableStringBuilder.length
                    // A zero roleNameLength styles the whole mention. Otherwise the styled range
                    // runs from start to start+1+roleNameLength, so a 12-character mention with
                    // roleNameLength 4 styles its first 5 characters.
                    val nameRange = element.roleNameLength.let { if (it == 0) start to end else start to (start + 1 + element.roleNameLength) }
                    // Forcing full alpha makes any white text color, whatever its alpha, get a
                    // light translucent chunk background. Every other color gets a dark one.
                    val chunkColor = if (textView.currentTextColor or 0xFF000000.toInt() == Color.parseColor("#ffffffff")) Color.parseColor("#1Fffffff") else Color.parseColor("#1F000000")
                    spannableStringBuilder.setSpan(MercuryInlineMentionChunkElementSpan(chunkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.setSpan(MercuryInlineMentionElementSpan(14)
                            , nameRange.first, nameRange.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        val innerText = spannableStringBuilder.toString()
        // This span is set last, so innerText holds the final assembled text and the span covers
        // all of it, including the nested element spans.
        spannableStringBuilder.setSpan(MercuryInlineAttachmentSpan(this, textView, innerText), 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }
}
