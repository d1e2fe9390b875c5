/*
 * Builds GradientDrawable shapes from plain numbers: an oval, or a rectangle with one corner
 * radius or per-corner radii. Each shape gets a fill colour and a stroke.
 */
package com.zenlevo.hermes.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import kotlin.math.roundToInt

object ShapedDrawables {
    fun getOval(
        borderWidth: Float,
        borderColor: Int,
        backgroundColor: Int
    ): Drawable {
        return GradientDrawable().also {
            it.shape = GradientDrawable.OVAL
            it.setColor(backgroundColor)
            // setStroke takes whole pixels, so the width is rounded; for example, 1.5f becomes 2.
            it.setStroke(borderWidth.roundToInt(), borderColor)
        }
    }

    fun getRoundedRect(
        cornerRadius: Float,
        borderWidth: Float,
        borderColor: Int,
        backgroundColor: Int,
        dashWidth: Float = 0F,
        dashGap: Float = 0F
    ): Drawable {
        return GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            it.cornerRadius = cornerRadius
            it.setColor(backgroundColor)
            // With the default dashWidth of 0 the stroke is drawn solid rather than dashed.
            it.setStroke(borderWidth.roundToInt(), borderColor, dashWidth, dashGap)
        }
    }

    fun getRoundedRect(
        cornerRadii: FloatArray,
        borderWidth: Float,
        borderColor: Int,
        backgroundColor: Int,
        dashWidth: Float = 0F,
        dashGap: Float = 0F
    ): Drawable {
        return GradientDrawable().also {
            it.shape = GradientDrawable.RECTANGLE
            // Takes eight values, an x and a y radius for each corner, starting at top-left and
            // going clockwise.
            it.cornerRadii = cornerRadii
            it.setColor(backgroundColor)
            it.setStroke(borderWidth.roundToInt(), borderColor, dashWidth, dashGap)
        }
    }
}
