package com.zenlevo.mercurystyle.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.widget.ImageView
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.mercurystyle.R
import kotlin.math.roundToInt

/**
 * A string that getIntColor turns into null leaves the current tint unchanged.
 */
fun ImageView.binding_srcColor(color: String) {
    binding_srcColor(getIntColor(color))
}

fun ImageView.binding_srcColor(color: Int?) {
    // A null color keeps whatever tint the view already has.
    if (color != null)
        imageTintList = ColorStateList.valueOf(color)
}

private fun getHueLine(width: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888)
    for (x in 0 until width) {
        // Hue runs from 0 up to but not including 360, so the right end never wraps back to red.
        // For example, width 360 gives one degree per pixel, with the last pixel at 359.
        val hue = x * 360f / width
        for (y in 0 until bitmap.height) {
            bitmap.setPixel(
                x,
                y,
                Color.HSVToColor(
                    floatArrayOf(
                        hue,
                        1f,
                        1f
                    )
                )
            )
        }
    }
    return bitmap
}

// Draws a vertically centered, rounded hue bar with a white outline.
fun Context.getHueProgressBar(
    width: Int,
    height: Int
): Bitmap {
    val radius = resources.getDimension(R.dimen.hue_bar_radius)
    val barHeight = resources.getDimension(R.dimen.hue_bar_height).roundToInt()

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // The bar is centered vertically. For example, height 40 and barHeight 12 give a margin of 14.
    // With an odd difference, the extra pixel goes below the bar.
    val margin = (height - barHeight) / 2

    val rect = Rect(
        0,
        margin,
        width,
        margin + barHeight
    )

    val outlineSize = resources.getDimension(R.dimen.sv_panel_border_width)
    val outlineSizeDiv2 = outlineSize / 2f

    val path = Path()
    path.addRoundRect(
        RectF(rect),
        radius,
        radius,
        Path.Direction.CCW
    )

    // The clip is set before drawing so the square-edged hue line takes the rounded corners.
    canvas.clipPath(path)
    // A null source rect stretches the one-pixel-tall line to fill the whole bar.
    canvas.drawBitmap(
        getHueLine(width),
        null,
        rect,
        Paint()
    )

    val rectF2 = RectF(rect)
    // The stroke is centered on its path, so insetting by half its width keeps the outline inside
    // the clipped bar.
    rectF2.inset(outlineSizeDiv2, outlineSizeDiv2)

    val radius2 = radius - outlineSizeDiv2
    val paint = Paint()
    paint.apply {
        style = Paint.Style.STROKE
        strokeWidth = outlineSize
        color = Color.WHITE
    }

    canvas.drawRoundRect(
        rectF2,
        radius2,
        radius2,
        paint
    )

    return bitmap
}

/**
 * Area 1 maps to background color and 2 to theme color. Any other value falls back to full color.
 */
fun hsvColorHelperFactory(area: Int): HSVColorHelper = when(area) {
    1 -> HSVColorBackgroundColor()
    2 -> HSVColorThemeColor()

    else -> HSVColorFullColor()
}

private const val MAX_RECENT_COLORS_COUNT = 10
