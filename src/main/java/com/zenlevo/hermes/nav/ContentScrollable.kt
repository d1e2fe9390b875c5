/*
 * Scrolls fragment content and RecyclerViews to a position; over long distances it first jumps
 * near the target and then animates the rest. A fragment can take over scroll-to-top by
 * implementing ContentScrollable; otherwise its RecyclerView with id list_view is scrolled.
 */
package com.zenlevo.hermes.nav

import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.R

interface ContentScrollable {
    fun scrollToTop(animated: Boolean)
    fun canScrollToTop(): Boolean = true
}


fun RecyclerView.betterSmoothScrollToPosition(targetItem: Int, slowTime: Float = 1f) {
    val layoutManager = this.layoutManager ?: return
    if (layoutManager is LinearLayoutManager) {
        val topItem = layoutManager.findFirstVisibleItemPosition()

        // Jump to within 10 items of the target so the smooth scroll stays short
        val imagineTopItem = when {
            (topItem - targetItem) > 10 -> targetItem + 10
            (topItem - targetItem) < -10 -> targetItem - 10
            else -> topItem
        }

        // Example: with item 50 first visible and a target of 0, the list jumps to item 10, then
        // smooth-scrolls over the last 10 items.
        if (imagineTopItem != topItem) {
            layoutManager.scrollToPosition(imagineTopItem)
        }

        // Posting lets the jump be laid out before the smooth scroll starts from the new position.
        post {
            if (slowTime == 1f || slowTime <= 0) {
                this.smoothScrollToPosition(targetItem)
            } else {
                this.smoothSnapToPosition(targetItem, slowTime = slowTime)
            }
        }
    } else {
        // Other layout managers get a plain smooth scroll without the jump.
        this.smoothScrollToPosition(targetItem)
    }
}

fun Fragment.scrollContentToTop(smooth: Boolean) {
    if (this is ContentScrollable) {
        scrollToTop(smooth)
        return
    }

    // If the view is missing or is not a RecyclerView, nothing scrolls.
    val targetView = this.view
        ?.findViewById<View>(R.id.list_view) as? RecyclerView
    if (smooth) {
        targetView?.betterSmoothScrollToPosition(0)
    } else {
        targetView?.scrollToPosition(0)
    }
}

/**
 * @param slowTime: 滑动耗时倍数，1f 为原生速度
 */
fun RecyclerView.smoothSnapToPosition(
    position: Int,
    slowTime: Float = 1f,
    snapToStart: Boolean = false,
) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Returns milliseconds per pixel. At 400 dpi this is 0.0625, and slowTime 2 makes it
            // 0.125, twice as slow.
            val standardSpeed = 25f / displayMetrics.densityDpi
            return standardSpeed * slowTime
        }

        override fun getVerticalSnapPreference(): Int {
            return if (snapToStart) SNAP_TO_START
            else super.getVerticalSnapPreference()
        }
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}
