/*
 * Reports a touch position to touchUpListener only when the finger lifts without drifting more
 * than 10 dp from where it went down. Every event returns false, so the view's own touch handling
 * still runs.
 */
package com.zenlevo.mercurystyle.fragment

import android.view.MotionEvent
import android.view.View
import com.zenlevo.hermes.utils.dipToPx
import kotlin.math.abs

class SvPanelTouchListener(val touchUpListener: (Float, Float) -> Unit) : View.OnTouchListener {
    var xOnDown = 0f
    var yOnDown = 0f
    var hasMoved = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                if (!hasMoved) {
                    touchUpListener(x, y)
                }
                return false
            }
            MotionEvent.ACTION_DOWN -> {
                xOnDown = x
                yOnDown = y
                hasMoved = false
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // The slop is recomputed on every move. Passing it once on either axis keeps
                // hasMoved true until the next ACTION_DOWN resets it, so drifting 12 dp and coming
                // back still suppresses the tap.
                val slop = v.dipToPx(10f).toFloat()
                if (abs(x - xOnDown) > slop || abs(y - yOnDown) > slop) {
                    hasMoved = true
                }
            }
        }
        return false
    }
}
