/*
 * Gives a paragraph the alignment stored in the single MercuryParagraphStyleSpan that covers it
 * and records each line's natural height. The layout calls chooseHeight for each line, and this
 * span only records the height in originalLineHeight without changing the metrics. getAlignment
 * converts "left", "center" and "right" into Layout alignments, swapping left and right for
 * right-to-left paragraphs. displayAlignment reports the stored name, or derives one from the
 * paragraph direction when none is stored. Both return a default unless this span is attached to
 * the view's current text and exactly one paragraph style span covers it.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Paint
import android.text.Layout
import android.text.Spannable
import android.text.style.AlignmentSpan
import android.text.style.LineHeightSpan
import android.widget.TextView

class MercuryParagraphStyleApplyEffectSpan(val textView: TextView) : MercurySpan, AlignmentSpan, LineHeightSpan {
    /**
     * Keyed by each line's start offset; each layout pass overwrites entries, and nothing removes
     * them.
     */
    private val _originalLineHeight = mutableMapOf<Int, Int>()
    val originalLineHeight: Map<Int, Int> get() = _originalLineHeight

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        if (textView.text !is Spannable) {
            return
        }

        // Height from the font metrics, e.g. top -30 and bottom 8 give 38; fm is left unchanged,
        // so line spacing is not altered.
        _originalLineHeight[start] = fm.bottom - fm.top
    }

    override fun getAlignment(): Layout.Alignment {
        val text = textView.text as? Spannable
            ?: return Layout.Alignment.ALIGN_NORMAL

        val spanStart = text.getSpanStart(this)
        val spanEnd = text.getSpanEnd(this)

        if (spanStart == -1 || spanEnd == -1) {
            return Layout.Alignment.ALIGN_NORMAL
        }

        val paragraphSpans = text.getSpans(
            spanStart,
            spanEnd,
            MercuryParagraphStyleSpan::class.java
        ).filter {
            // Keeps only spans that enclose this span's whole range; partial overlaps are ignored.
            text.getSpanStart(it) <= spanStart && text.getSpanEnd(it) >= spanEnd
        }

        // No covering span, or several, falls back to normal alignment.
        if (paragraphSpans.size != 1) {
            return Layout.Alignment.ALIGN_NORMAL
        }

        val span = paragraphSpans[0]
        val textAlign = span.style.alignment
        // Direction is taken from the line holding the span's start, which is the paragraph's
        // first line.
        val isRtl = textView.layout.getParagraphDirection(
            textView.layout.getLineForOffset(spanStart)
        ) == Layout.DIR_RIGHT_TO_LEFT

        // Normal and opposite are relative to direction, so in a right-to-left paragraph "left"
        // needs ALIGN_OPPOSITE to land on the physical left.
        return when (textAlign) {
            "left" -> if (isRtl) {
                Layout.Alignment.ALIGN_OPPOSITE
            } else {
                Layout.Alignment.ALIGN_NORMAL
            }
            "center" -> {
                Layout.Alignment.ALIGN_CENTER
            }
            "right" -> if (isRtl) {
                Layout.Alignment.ALIGN_NORMAL
            } else {
                Layout.Alignment.ALIGN_OPPOSITE
            }
            else -> {
                Layout.Alignment.ALIGN_NORMAL
            }
        }
    }

    val displayAlignment: String? get() {
        val text = textView.text as? Spannable
            ?: return null

        val spanStart = text.getSpanStart(this)
        val spanEnd = text.getSpanEnd(this)

        if (spanStart == -1 || spanEnd == -1) {
            return null
        }

        val paragraphSpans = text.getSpans(
            spanStart,
            spanEnd,
            MercuryParagraphStyleSpan::class.java
        ).filter {
            text.getSpanStart(it) <= spanStart && text.getSpanEnd(it) >= spanEnd
        }

        if (paragraphSpans.size != 1) {
            return null
        }

        val span = paragraphSpans[0]
        val textAlign = span.style.alignment

        // With no stored alignment, reports the side where ALIGN_NORMAL puts the text: "right" for
        // right-to-left paragraphs, otherwise "left".
        return textAlign ?: if (textView.layout.getParagraphDirection(
                textView.layout.getLineForOffset(spanStart)
            ) == Layout.DIR_RIGHT_TO_LEFT
        ) {
            "right"
        } else {
            "left"
        }
    }

    companion object {
        const val paragraphSpacingDip = 0.0f
    }
}
