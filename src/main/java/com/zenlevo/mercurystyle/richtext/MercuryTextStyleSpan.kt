/*
 * Applies a character style to text: bold and italic change the typeface, while strikethrough,
 * underline and colors change only drawing. Metric-affecting changes run in both measure and draw
 * passes, so widths stay consistent.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.TextView

import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.mercurymodel.MercuryTextStyle
import com.zenlevo.mercurystyle.R

open class MercuryTextStyleSpan(val style: MercuryTextStyle, val textView: TextView) : MetricAffectingSpan(),
    MercuryExportableSpan {

    private fun applyMetricAffectingStyles(textPaint: TextPaint) {
        val customFont = textView.getTag(R.id.rich_format_custom_font) == true
        // The custom-font tag on the TextView chooses a real derived typeface; without it, bold
        // and italic are faked on the paint.
        if (customFont) {
            val oldTypeface = textPaint.typeface
            // Existing bold or italic on the paint is kept and merged with this style's flags, so
            // nested spans add up rather than override.
            val isBold = oldTypeface?.isBold == true || style.bold
            val isItalic = oldTypeface?.isItalic == true || style.italic
            val typefaceStyle = when {
                isBold && isItalic -> Typeface.BOLD_ITALIC
                isBold -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }

            textPaint.typeface = Typeface.create(
                oldTypeface,
                typefaceStyle
            )
        } else {
            if (style.bold) textPaint.isFakeBoldText = true
            // Negative skew slants glyphs rightward to imitate italic.
            if (style.italic) textPaint.textSkewX = -0.25f
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyMetricAffectingStyles(textPaint)
        if (style.strikethrough) textPaint.isStrikeThruText = true
        if (style.underline) textPaint.isUnderlineText = true
        // A foreground color is applied only when set; otherwise the paint's color is left
        // unchanged.
        if (style.foregroundColor != null) textPaint.color = getIntColor(style.foregroundColor, -1)
        if (style.backgroundColor != null) {
            textPaint.bgColor = getIntColor(style.backgroundColor)
        }
    }

    /**
     * Only typeface changes alter glyph widths, so decorations and colors are skipped when
     * measuring.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        applyMetricAffectingStyles(textPaint)
    }
}
