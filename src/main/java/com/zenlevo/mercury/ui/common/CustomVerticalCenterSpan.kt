/*
 * Draws a span's text at its own fixed pixel size and centers it vertically in the line's
 * top-to-bottom box. Its width is measured with the same resized paint, so layout matches what is
 * drawn.
 */
package com.zenlevo.mercury.ui.common

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class CustomVerticalCenterSpan(private val fontSizePx: Float) : ReplacementSpan() {

    private fun getCustomTextPaint(srcPaint: Paint): TextPaint {
        return TextPaint(srcPaint).apply {
            textSize = fontSizePx
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textPaint = getCustomTextPaint(paint)
        val fm = textPaint.fontMetricsInt
        // The text's visual center (baseline plus half of the negative ascent plus descent) minus
        // the line box's center. For example, y=100, ascent=-20, descent=4 and top=60, bottom=110
        // give 92-85=7, so the text is drawn at baseline 93.
        val transY = y + (fm.descent + fm.ascent) / 2.0f - (top + bottom) / 2.0f
        canvas.drawText(text.subSequence(start, end).toString(), x, y - transY, textPaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textPaint = getCustomTextPaint(paint)
        // fm is left unchanged, so line height still comes from the surrounding text, not from
        // fontSizePx.
        return textPaint.measureText(text.subSequence(start, end).toString()).roundToInt()
    }

}
