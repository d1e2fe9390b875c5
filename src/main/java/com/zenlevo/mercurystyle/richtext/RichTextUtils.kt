package com.zenlevo.mercurystyle.richtext

import android.text.Spannable
import android.text.Spanned
import android.widget.TextView

/**
 * Does nothing unless this view's direct parent is a RichTextBlockAttachmentGroupWrapper.
 */
fun TextView.addBlockAttachmentToWrapper(span: MercuryBlockAttachmentSpan) {
    (parent as? RichTextBlockAttachmentGroupWrapper)?.setAttachment(span)
}

/**
 * Returns [start, end) of the paragraphs covering the selection, with end including the trailing
 * '\n'. Non-spannable text gives (-1, -1). For example, "ab\ncd" with selection 4 gives (3, 5).
 */
fun TextView.getParagraphRange(selStart: Int, selEnd: Int): Pair<Int, Int> {
    val text = this.editableText ?: (this.text as? Spannable ?: return Pair(-1, -1))
    var paraStart = 0
    var paraEnd = text.length
    // Find start of current paragraph (search previous '\n')
    var i = selStart - 1
    while (i >= 0) {
        if (text[i] == '\n') {
            paraStart = i + 1
            break
        }
        i--
    }
    // Find end of current paragraph (search next '\n')
    val len = text.length
    var j = selEnd
    while (j < len) {
        if (text[j] == '\n') {
            paraEnd = j + 1
            break
        }
        j++
    }
    return Pair(paraStart, paraEnd)
}

fun TextView.requestApplyParagraphStyleEffect(
    startPos: Int,
    endPos: Int
) {
    // 1. Get the Editable text
    val text = this.editableText ?: (this.text as? Spannable ?: return)
    // Also returns when startPos is at or past the end, so empty text is never styled.
    if (startPos == -1 || endPos == -1 || startPos >= text.length) {
        return
    }

    // 2. Determine effective paragraph range
    //    If insertion happened at index 0, start at 0, otherwise start at startPos-1
    val effectStart = if (startPos >= 1) startPos - 1 else startPos
    val effectEnd = if (endPos < text.length) endPos + 1 else endPos

    val seq = text.subSequence(effectStart, effectEnd) // [startPos-1, endPos]
    if (seq.isEmpty()) return

    var startPosFound = 0
    // The loop ends once seq has no further '\n' and indexOf returns -1.
    while (startPosFound >= 0) {
        val pos = effectStart + startPosFound + 1
        val (paraStart, paraEnd) = getParagraphRange(pos, pos)

        // Skip zero-length paragraphs
        if (paraStart != paraEnd) {
            // Fetch any existing style spans in this paragraph
            val spans = text.getSpans(paraStart, paraEnd, MercuryParagraphStyleApplyEffectSpan::class.java)

            for (span in spans) {
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)

                // Spans wholly inside the paragraph are dropped. Overlapping ones are trimmed or
                // split so that only the new span covers this paragraph.
                if (spanStart >= paraStart && spanEnd <= paraEnd) {
                    text.removeSpan(span)
                } else {
                    // If the span partially overlaps, we need to split:
                    // [spanStart, paraStart) and [paraEnd, spanEnd]
                    //   -> removing the overlapping region [paraStart, paraEnd)
                    //   -> re-create or re-set spans for the outside portions
                    if (spanStart >= paraStart) {
                        text.setSpan(span, paraEnd, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else if (spanEnd <= paraEnd) {
                        text.setSpan(span, spanStart, paraStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }  else {
                        text.setSpan(span, spanStart, paraStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.setSpan( // create new span for later part
                            MercuryParagraphStyleApplyEffectSpan(this), paraEnd, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            // Finally, set the updated style span covering [paraStart, paraEnd].
            text.setSpan(
                MercuryParagraphStyleApplyEffectSpan(this), paraStart, paraEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Ensure we offset by at least 1 to avoid an infinite loop
        startPosFound = seq.indexOf('\n', startPosFound + 1)
    }
}

// Utility to safely get a character from a CharSequence without throwing
fun CharSequence.safeCharAt(index: Int): Char? {
    // Returns null for any index outside 0 until length.
    if (index < 0 || index >= this.length) return null
    return this[index]
}

// Utility to safely get a substring from a CharSequence without throwing
fun CharSequence.safeSubstring(start: Int, end: Int = this.length): String? {
    // Returns null for a reversed or out-of-bounds range. start == end gives "".
    if (start < 0 || start > end || end > this.length) return null
    return this.subSequence(start, end).toString()
}
