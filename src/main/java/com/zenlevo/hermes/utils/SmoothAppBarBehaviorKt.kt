/*
 * Returns the view of the ViewPager2's current page, or null when none is bound.
 */
package com.zenlevo.hermes.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.getCurrentView(): View? {
    return getRecyclerView()?.findViewHolderForAdapterPosition(currentItem)?.itemView
}
