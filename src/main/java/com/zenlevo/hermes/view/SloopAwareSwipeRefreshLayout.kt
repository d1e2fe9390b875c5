/*
 * Keeps the refresh layout from taking over drags that run mostly sideways. A down event records
 * the start point. On each move, once the horizontal distance from that point passes the system
 * touch slop, a slope flatter than the threshold from the layout attribute (default 0.57) skips
 * interception. Every other case goes to the base class.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenlevo.hermes.R

import kotlin.math.abs

/**
 * Swipe to refresh layout that ignores mostly horizontal drags.
 */
class SloopAwareSwipeRefreshLayout(
        context: Context,
        attr: AttributeSet?
) : SwipeRefreshLayout(context, attr) {

    private val prev = PointF()
    private val touchSlop: Int

    private val exclusiveSloop : Float


    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop

        val styledAttr = context.obtainStyledAttributes(
                attr,
                R.styleable.SloopAwareSwipeRefreshLayout)
        exclusiveSloop = styledAttr.getFloat(
                R.styleable.SloopAwareSwipeRefreshLayout_sloop_aware_exclusive_sloop,
                0.57f)
        styledAttr.recycle()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val downEvent = MotionEvent.obtain(event)
                val x = downEvent.x
                val y = downEvent.y
                prev.set(x, y)
                downEvent.recycle()
            }
            MotionEvent.ACTION_MOVE -> {
                val offset = PointF(
                        event.x - prev.x,
                        event.y - prev.y
                )

                // offset.x may be zero here, but the slope is only read after the horizontal
                // distance exceeds the slop.
                val slope = offset.y / offset.x

                if (abs(event.x - prev.x) > touchSlop) {
                    // Example: 20 px right and 10 px down gives a slope of 0.5, below 0.57, so the
                    // drag is not intercepted.
                    if (abs(slope) < exclusiveSloop) {
                        return false
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
