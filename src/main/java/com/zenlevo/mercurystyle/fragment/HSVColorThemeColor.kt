/*
 * Uses the top half of the view, where x is saturation and y maps value from 1 down to 0.5.
 */
package com.zenlevo.mercurystyle.fragment

import android.graphics.PointF
import android.graphics.Rect
import com.zenlevo.hermes.utils.ColorHSV

class HSVColorThemeColor: HSVColorHelper {

    override fun getArea(rect: Rect): Rect {
        return Rect(0, 0, rect.width(), rect.height() / 2)
    }

    override fun toHSV(h: Float, dx: Float, dy: Float): ColorHSV {
        // For example, dy 0.4 gives v = 1 - 0.2 = 0.8, and dy 1 gives 0.5.
        return ColorHSV(h, dx, 1 - dy * 0.5f)
    }

    override fun fromHSV(s: Float, v: Float): PointF {
        // This inverts toHSV: v 0.8 gives y = 0.2 / 0.5 = 0.4.
        return PointF(s , (1 - v) / 0.5f)
    }

    override fun isValid(s: Float, v: Float): Boolean {
        return (s.toInt() in 0..100) && (v.toInt() in 50..100)
    }
}
