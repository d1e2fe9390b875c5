/*
 * Stops the refresh layout from intercepting a drag once it has moved further sideways than the
 * touch slop from its down point, however far it moved vertically.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class SmoothSwipeToRefresh(
        context: Context,
        attr: AttributeSet?
) : SwipeRefreshLayout(context, attr) {

    private var prevX: Float = 0F
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val downEvent = MotionEvent.obtain(event)
                prevX = downEvent.x
                downEvent.recycle()
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: with a 16 px slop, a drag 20 px right and 100 px down still returns
                // false.
                val xDiff = abs(event.x - prevX)
                if (xDiff > touchSlop) {
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
