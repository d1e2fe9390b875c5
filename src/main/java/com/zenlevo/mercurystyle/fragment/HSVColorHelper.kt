/*
 * Defines one picker mapping: its touch area, position plus hue to HSV, the reverse, and which
 * saturation and value it accepts.
 */
package com.zenlevo.mercurystyle.fragment

import android.graphics.PointF
import android.graphics.Rect
import com.zenlevo.hermes.utils.ColorHSV

interface HSVColorHelper {

    fun getArea(rect: Rect): Rect
    fun toHSV(h: Float, dx: Float, dy: Float): ColorHSV
    fun fromHSV(s: Float, v: Float): PointF
    fun isValid(s: Float, v: Float): Boolean
}
