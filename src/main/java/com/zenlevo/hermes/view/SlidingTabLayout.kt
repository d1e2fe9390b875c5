package com.zenlevo.hermes.view

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Tapping the tab of the page on screen runs listener; tapping another tab scrolls the pager to
 * its page.
 */
fun handleTabClick(pager: ViewPager2, tabIndex: Int, listener: () -> Unit, holder: TitleTabHolder, view: View) {
    if (pager.currentItem == tabIndex) {
        listener()
    } else {
        pager.setCurrentItem(tabIndex, true)
    }
}

/**
 * The tab of the page at position has focus 1 - positionOffset, the next one positionOffset, every
 * other tab 0; the tab list follows the nearer of the two.
 */
fun onPageScrolled(tabs: List<TitleTabHolder>, tabList: RecyclerView, positionOffset: Float, position: Int) {
    tabs.forEachIndexed { index, tab ->
        tab.focusFactor.value = when (index) {
            position -> 1f - positionOffset
            position + 1 -> positionOffset
            else -> 0f
        }
    }
    selectTab(tabList, if (positionOffset < 0.5f) position else position + 1)
}

fun selectTab(tabList: RecyclerView, index: Int) {
    tabList.smoothScrollToPosition(index)
}

/**
 * A tab shows at half strength with no focus and at full strength with full focus.
 */
@BindingAdapter("tabFocusFactor")
fun View.binding_setTabFocusFacator(focusFactor: Float) {
    alpha = 0.5f + 0.5f * focusFactor
}
