/*
 * Uses the whole area as is: x is saturation, y runs from value 1 at the top to 0 at the bottom,
 * and every colour is valid.
 */
package com.zenlevo.mercurystyle.fragment

import android.graphics.PointF
import android.graphics.Rect
import com.zenlevo.hermes.utils.ColorHSV

class HSVColorFullColor: HSVColorHelper {

    override fun getArea(rect: Rect): Rect {
        return rect
    }

    override fun toHSV(h: Float, dx: Float, dy: Float): ColorHSV {
        // For example, dy 0.25 gives a value of 0.75.
        return ColorHSV(h, dx, 1 - dy)
    }

    override fun fromHSV(s: Float, v: Float): PointF {
        return PointF(s , 1 - v)
    }

    override fun isValid(s: Float, v: Float): Boolean {
        return true
    }
}
