/*
 * Draws a text string repeated in staggered rows across the drawable's bounds, rotated 35 degrees
 * about the center, in bold gray 80 px text. Alpha and color filter are passed to the paint used
 * for drawing, and the drawable reports itself as translucent.
 */
package com.zenlevo.mercury.ui.common.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextPaint

class WaterMark(
    private val markText: String
): Drawable() {

    private val paint = Paint()
    private val textSize = 80
    private val rotate = 35f

    init {
        paint.style = Paint.Style.FILL
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.color = Color.GRAY
        paint.textSize = textSize.toFloat()
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top
        canvas.clipRect(0, 0, width, height)
        val x = width / 2f
        val y = height / 2f
        canvas.rotate(rotate, x, y)
        var textOddSeed = true
        val textWidth = Layout.getDesiredWidth(markText, TextPaint(paint)).toInt()
        val textLength = textWidth + 100
        val stepY = (textSize * 2.5).toInt()
        // Rows run from one height above the top to twice the height, so the rotated pattern still
        // covers the corners. With height 1000 and a step of 200, rows go from −920 to 1880.
        var yOffset = textSize - height
        while (yOffset <= height * 2) {
            // Every other row is shifted to stagger the pattern
            val stepX = (textWidth / 3.5).toInt()
            val xOffset = if (textOddSeed) {
                textOddSeed = false
                stepX
            } else {
                textOddSeed = true
                0
            }
            // Columns run from −width to width, each text width plus 100 px apart. For example,
            // 300 px text gives 400 px spacing, and every other row is shifted by 300 / 3.5 = 85
            // px.
            for (offset in -width..width step textLength) {
                canvas.drawText(markText, offset + xOffset.toFloat(), yOffset.toFloat(), paint)
            }
            yOffset += stepY
        }
        // This rotates back about the same center, so the rotation is not left on the canvas for
        // later drawing.
        canvas.rotate(-rotate,x, y)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
