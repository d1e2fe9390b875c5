/*
 * Drags a view inside its parent by raw screen coordinates, clamping its position and reporting it
 * to movedListener as fractions of the allowed range. ACTION_DOWN builds the bounding box that
 * ACTION_MOVE needs, so moves that come before any down are ignored.
 */
package com.zenlevo.mercurystyle.fragment

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.zenlevo.hermes.utils.getFrame
import kotlin.math.max
import kotlin.math.min

class ColorPointerTouchListener(
    val movedListener: (x: Float, y: Float) -> Unit,
    val onTouchStart: (() -> Unit)? = null,
    val onTouchEnd: (() -> Unit)? = null,
) : View.OnTouchListener {

    var xOnDown: Float = 0.0f
    var yOnDown: Float = 0.0f
    /**
     * This is the finger's offset from the view's position at ACTION_DOWN. Each move subtracts it,
     * so the view keeps its grab point instead of jumping.
     */
    var deltaX: Float = 0.0f
    var deltaY: Float = 0.0f
    var boundingBox: RectF? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onTouchStart?.invoke()
                deltaX = x - v.x
                deltaY = y - v.y
                xOnDown = x
                yOnDown = y
                v.parent.let { it as? View }?.let { parent ->
                    getFrame(parent).apply {
                        // The box keeps the parent frame's size but its corner moves to minus half
                        // the view's size, so the view's centre can reach every parent edge.
                        offsetTo(-v.width / 2, -v.height / 2)
                        boundingBox = RectF(this)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onTouchEnd?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                boundingBox?.let { bBox ->
                    val newX = x - deltaX
                    val newY = y - deltaY
                    v.x = min(max(newX, bBox.left), bBox.right)
                    v.y = min(max(newY, bBox.top), bBox.bottom)
                    // With left -20 and width 200, a view x of 80 reports (80 + 20) / 200 = 0.5.
                    movedListener((v.x - bBox.left) / bBox.width(), (v.y - bBox.top) / bBox.height())
                }
            }
        }
        return false
    }
}
