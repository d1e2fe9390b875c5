/*
 * Keeps one child view per page of the bound pager and recolours the dots whenever a page is
 * selected or the adapter reports items changed, inserted or removed. setViewPager2 moves both
 * listeners off any earlier pager and adapter onto the new ones, then refreshes once.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one a page of a ViewPager2: the dot of the page on screen is dark, the others
 * light. Tapping a dot shows its page.
 */
class DotsIndicator @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var pager: ViewPager2? = null
    /**
     * The adapter present when setViewPager2 ran; the observer stays on it even if the pager is
     * later given another adapter.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = refreshDots()
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshDots()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshDots()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshDots()
    }

    fun setViewPager2(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        observedAdapter = viewPager.adapter
        observedAdapter?.registerAdapterDataObserver(dataObserver)
        refreshDots()
    }

    private fun refreshDots() {
        val viewPager = pager ?: return
        val count = viewPager.adapter?.itemCount ?: 0
        // Trims or grows the children to the item count, so a count of 0 leaves no dots; going
        // from 5 pages to 3 removes the last two.
        while (childCount > count) removeViewAt(childCount - 1)
        while (childCount < count) {
            // Read before addView, so each dot's click keeps the index it was added at.
            val position = childCount
            addView(View(context).apply {
                layoutParams = LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) }
                setOnClickListener { onDotClick(this@DotsIndicator, position, it) }
            })
        }
        for (i in 0 until count) {
            // A fresh drawable on every refresh recolours every dot, so the previously current dot
            // turns light again.
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == viewPager.currentItem) Color.DKGRAY else Color.LTGRAY)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onDotClick(indicator: DotsIndicator, position: Int, view: View) {
            // Scrolls with animation; the page callback then recolours the dots.
            indicator.pager?.setCurrentItem(position, true)
        }
    }
}
