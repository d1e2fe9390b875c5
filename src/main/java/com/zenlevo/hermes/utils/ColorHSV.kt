package com.zenlevo.hermes.utils

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

/**
 * Defaults give white: zero saturation at full value.
 */
@Parcelize
data class ColorHSV(val h: Float = 0f, val s: Float = 0f, val v: Float = 1f) : Parcelable {

    fun toRgb(): Int {
        return Color.HSVToColor(floatArrayOf(h, s, v))
    }

    fun toRgbString(): String {
        return this.toRgb().getSolidColorPoundHexCode()
    }

    // returns the RGB value of the current hue, at full saturation and value
    fun toHueOnlyRgb(): Int {
        // For example, h = 120 gives opaque pure green, 0xFF00FF00.
        return Color.HSVToColor(floatArrayOf(h, 1f, 1f))
    }

    // compares exactly by RGB first, then by rounded hue and rounded percent saturation and value
    fun isEqualToRgb(other: Int) : Boolean {
        if (this.toRgb() == other)
            return true
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(other, hsv)
        // Float round trips may not hit the same RGB, so hue matches to the whole degree and
        // saturation and value to the whole percent.
        return this.h.roundToInt() == hsv[0].roundToInt() &&
            (this.s * 100).roundToInt() == (hsv[1] * 100).roundToInt() &&
            (this.v * 100).roundToInt() == (hsv[2] * 100).roundToInt()
    }

    companion object {
        fun fromRgb(rgb: Int) : ColorHSV {
            val hsv = floatArrayOf(0f,0f,0f)
            Color.colorToHSV(rgb, hsv)
            return ColorHSV(hsv[0], hsv[1], hsv[2])
        }
    }
}
