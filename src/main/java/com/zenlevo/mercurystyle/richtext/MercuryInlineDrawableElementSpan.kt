/*
 * Replaces its text range with the element's drawable, tinted with the text color. When
 * fitTextSize is positive, getSize scales the drawable to the paint's text size. getSize writes
 * the drawable bounds and the size field that draw then reads, so it must run before draw.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan
import android.util.Size

/**
 * Overwritten by every getSize call; draw centers on its latest value.
 */
class MercuryInlineDrawableElementSpan(
    val element: InlineAttachmentDrawableElement,
    var size: Size = element.size,
) : ReplacementSpan(), MercuryInlineAttachmentElementSpan {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        canvas.save()
        canvas.translate(
            x,
            top + (paint.fontMetrics.run { this.bottom - this.top } - size.height).div(2f)
        )
        // The tint is set on the element's drawable itself at every draw, so it always follows the
        // current paint color.
        element.drawable.setTint(paint.color)
        element.drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {

        size = if (element.fitTextSize > 0f) {
            // E.g. textSize 32 with fitTextSize 16 gives ratio 2, doubling bounds and size,
            // truncated by toInt.
            val ratio = paint.textSize / element.fitTextSize
            element.drawable.bounds = Rect(
                (element.bounds.left * ratio).toInt(),
                (element.bounds.top * ratio).toInt(),
                (element.bounds.right * ratio).toInt(),
                (element.bounds.bottom * ratio).toInt(),
            )
            Size(
                (element.size.width * ratio).toInt(),
                (element.size.height * ratio).toInt(),
            )
        } else {
            // With fitTextSize zero or below, the element's bounds and size are used unscaled.
            element.drawable.bounds = element.bounds
            element.size
        }
        fm?.apply {
            // Puts the full height above the baseline; unlike the block span, top is left as
            // passed in.
            ascent = -size.height
            descent = 0
            bottom = 0
        }
        return size.width
    }
}
