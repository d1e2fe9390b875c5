/*
 * Limits picks to saturation 0.2 to 1 and value 0 to 0.7, using a touch area inset 20% from the
 * left and 30% from the top.
 */
package com.zenlevo.mercurystyle.fragment

import android.graphics.PointF
import android.graphics.Rect
import com.zenlevo.hermes.utils.ColorHSV

class HSVColorBackgroundColor: HSVColorHelper {

    override fun getArea(rect: Rect): Rect {
        val width = rect.width()
        val height = rect.height()
        // Offsets come from the rect's size only, so the result ignores where the rect sits.
        return Rect((0.2 * width).toInt(), (0.3 * height).toInt(), width, rect.height())
    }

    override fun toHSV(h: Float, dx: Float, dy: Float): ColorHSV {
        // For example, dx 0.5 and dy 0 give s = 0.6 and v = 0.7.
        return ColorHSV(h, dx * 0.8f + 0.2f, (1 - dy) *0.7f)
    }

    override fun fromHSV(s: Float, v: Float): PointF {
        // This inverts toHSV: s 0.6 gives x 0.5 and v 0.7 gives y 0.
        return PointF((s - 0.2f) / 0.8f , 1 - v / 0.7f)
    }

    override fun isValid(s: Float, v: Float): Boolean {
        return (v == 0.0f) || ((s.toInt() in 19..100) && (v.toInt() in 0..71))
    }
}
