/*
 * Styles a paragraph by its style type: heading types scale the text size, the title flag makes it
 * bold, and quote and unordered-list types reserve a leading margin and paint a stripe or bullet
 * into it. The layout asks getLeadingMargin for the indent, then calls drawLeadingMargin, which
 * picks drawQuote or drawBullet. The span looks itself up in the TextView's current text on every
 * call. A zero-length span gets no margin or drawing.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.MetricAffectingSpan
import android.widget.TextView

import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.mercurymodel.MercuryParagraphStyle
import com.zenlevo.mercurystyle.R

class MercuryParagraphStyleSpan(val style: MercuryParagraphStyle, val textView: TextView) : MetricAffectingSpan(),
    MercuryExportableSpan, LeadingMarginSpan {
    companion object {
        const val quoteStripeWidthDip: Float = 3f
        const val quoteGapWidthDip: Float = 8f
        const val quoteColor: Int = -1
        const val quoteAlpha: Int = 204

        const val bulletRadiusDip: Float = 3f
        const val bulletGapWidthDip: Float = 8f
        const val bulletColor: Int = -1
    }

    /**
     * Pixel sizes are computed once from the TextView, so the margin from getLeadingMargin and the
     * drawn shapes use the same values.
     */
    private val quoteStripeWidth = textView.dipToPx(quoteStripeWidthDip)
    private val quoteGapWidth = textView.dipToPx(8f)

    private val bulletRadius = textView.dipToPx(bulletRadiusDip)
    private val bulletGapWidth = textView.dipToPx(8f)

    private fun drawBullet(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val spannable = textView.getText() as? Spannable
        // A bullet is drawn only on the first line of the paragraph, so wrapped lines are indented
        // but unmarked.
        if (first && spannable != null) {

            val allSpans = spannable.getSpans(
                start,
                end,
                MercuryParagraphStyleApplyEffectSpan::class.java
            )

            // Takes the first effect span that extends past this line's start.
            val spanApply = allSpans.firstOrNull {
                spannable.getSpanEnd(it) > start
            }

            // When an effect span has a recorded line height for start, the bullet is centred in
            // that height instead of the full line; e.g. top 100, bottom 160 and a recorded 40
            // give a centre of 120 rather than 130. With no recorded entry it falls back to bottom
            // - top, which is the same as bottom.
            val bottomVal = if (spanApply != null) {
                top + (spanApply.originalLineHeight[start] ?: (bottom - top))
            } else {
                bottom
            }

            // The paint is shared with text drawing, so its style and color are saved here and
            // restored after the circle.
            val style = p.style
            val oldcolor: Int = p.color
            p.color = bulletColor
            p.style = Paint.Style.FILL

            // The circle's centre is one radius from x in direction dir, so in right-to-left text
            // it sits left of x.
            c.drawCircle(
                (x + dir * bulletRadius).toFloat(),
                ((top + bottomVal)) / 2.0f,
                bulletRadius.toFloat(),
                p
            )
            p.color = oldcolor
            p.style = style
        }
    }

    private fun drawQuote(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Unlike the bullet, the stripe is drawn on every line of the quote so it forms one
        // continuous bar.
        val spannable = textView.getText() as? Spannable ?: return

        val style = p.style
        val oldcolor = p.color
        val oldAlpha = p.alpha

        p.style = Paint.Style.FILL
        p.color = quoteColor
        p.alpha = quoteAlpha

        val spanEnd = spannable.getSpanEnd(this)
        val endChar = spannable.safeCharAt(end)
        val marginBottom = if (endChar != '\n' || end != spanEnd - 1) {
            0
        } else {
            textView.dipToPx(0f)
        }

        // The stripe runs from x toward dir, one stripe width wide, across the full line height.
        c.drawRect(
            x.toFloat(),
            top.toFloat(),
            (x + dir * quoteStripeWidth).toFloat(),
            (bottom - marginBottom).toFloat(),
            p
        )

        p.style = style
        p.color = oldcolor
        p.alpha = oldAlpha
    }

    /**
     * True when the span has zero length. It is also false when the text is not Spannable.
     */
    private fun isMark(): Boolean {
        val spannable = textView.text as? Spannable
        return spannable != null && spannable.getSpanStart(this) == spannable.getSpanEnd(this)
    }

    private fun setTextStyle(textPaint: TextPaint) {
        val oldTypeface = textPaint.typeface

        // Heading sizes scale the TextView's base size rather than the paint's current size; e.g.
        // base 15 px with h1 gives 24.99 px.
        when (style.type) {
            "h0" -> textPaint.textSize = textView.textSize * 2.133f
            "h1" -> textPaint.textSize = textView.textSize * 1.666f
            "h2" -> textPaint.textSize = textView.textSize * 1.333f
            "h3" -> textPaint.textSize = textView.textSize * 1.2f
            "quote" -> textPaint.alpha = quoteAlpha
        }
        if (style.isTitle) {
            val customFont = textView.getTag(R.id.rich_format_custom_font) == true
            // With the custom-font tag set, a real bold face is derived from the current typeface
            // and keeps its italic; otherwise bold is synthesized.
            if (customFont) {
                textPaint.typeface = Typeface.create(
                    oldTypeface,
                    when (oldTypeface.isItalic) {
                        true -> Typeface.BOLD_ITALIC
                        else -> Typeface.BOLD
                    }
                )
            } else {
                textPaint.isFakeBoldText = true
            }
        }
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val isMark = isMark()
        if (isMark) return
        when (style.type) {
            "quote" -> this.drawQuote(c, p, x, dir, top, baseline, bottom, text, start, end, first, layout)
            "unordered_list" -> this.drawBullet(c, p, x, dir, top, baseline, bottom, text, start, end, first, layout)
        }
    }

    /**
     * Quote margin is stripe plus gap, and list margin is bullet diameter plus gap; e.g. pixel
     * values 6 and 16 give a quote margin of 22.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        val isMark = isMark()
        if (isMark) return 0
        return when (style.type) {
            "quote" -> quoteStripeWidth + quoteGapWidth
            "unordered_list" -> bulletRadius * 2 + bulletGapWidth
            else -> 0
        }
    }

    /**
     * Draw and measure apply the same styling, so measured widths match what is drawn.
     */
    override fun updateDrawState(tp: TextPaint) {
        setTextStyle(tp)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        setTextStyle(textPaint)
    }
}
