package com.zenlevo.hermes.utils

import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout

/** This class manages a scroll target inside the context of a collapsing toolbar. */
internal class NestedScroll {
    private var viewPager: ViewPager2? = null
    private var recyclerView: RecyclerView? = null
	
    /** Whether this scroll target has a view that supports nested scrolling.  */
    val hasNestedScroll: Boolean get() = recyclerView != null || viewPager != null
	
    /** Propagate the fling event to the scroll target.  */
    fun fling(velocityX: Int, velocityY: Int) {
        // Both targets may be set, so a fling can reach the RecyclerView and the pager page.
        recyclerView?.fling(velocityX, velocityY)
        viewPager?.let {
            // SwipeRefreshLayout is skipped so the search reaches the scrollable view inside it;
            // only NestedScrollView and RecyclerView act.
            it.getCurrentView()?.findDescendantMatches { view -> view is NestedScrollingChild && view !is SwipeRefreshLayout }?.apply {
                // NestedScrollView flings vertically only, so velocityX is dropped here.
                if (this is NestedScrollView) fling(velocityY)
                else if (this is RecyclerView) fling(velocityX, velocityY)
            }
        }
    }
	
    /** Propagate the stop scroll event to the scroll target.  */
    fun stopScroll() {
        recyclerView?.stopScroll()
        viewPager?.let {
            // Same search as fling; a NestedScrollView is stopped through stopNestedScroll.
            it.getCurrentView()?.findDescendantMatches { view -> view is NestedScrollingChild && view !is SwipeRefreshLayout }?.apply {
                if (this is NestedScrollView) stopNestedScroll()
                else if (this is RecyclerView) stopScroll()
            }
        }
    }
	
    fun updateScroll(appBarLayout: AppBarLayout) {
        // Lookup runs once; after a target is found, later calls change nothing, but empty results
        // are retried.
        if (recyclerView != null) return
        if (viewPager != null) return
        // Look for a RecyclerView that has the SCROLL_TARGET tag.
        recyclerView = appBarLayout.findViewWithTag("SCROLL_TARGET")
        // Or the app hasn't flagged any RecyclerView within the CoordinatorLayout that is so tagged, so fallback to a RecyclerView if any.
        if (recyclerView == null) recyclerView = (appBarLayout.parent as? ViewGroup)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull()
		
        // Looked up even when a RecyclerView was found, so both fields can end up set.
        viewPager = (appBarLayout.parent as? ViewGroup)?.children?.filterIsInstance<ViewPager2>()?.firstOrNull()
    }
}
