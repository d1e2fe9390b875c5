package com.zenlevo.hermes.view

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenlevo.hermes.nav.SmartFragmentPagerAdapter
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated

/**
 * Fills this list with one title tab per page of viewPager (whose adapter is a
 * SmartFragmentPagerAdapter) and keeps the tabs' focus and the cursor in step with the pager.
 * Tapping the tab of the page on screen runs onScrollToTopRequested.
 */
fun RecyclerView.setUpWith(
    viewPager: ViewPager2,
    cursor: SlidingCursorView,
    viewLifecycleOwner: LifecycleOwner,
    onScrollToTopRequested: () -> Unit
) {
    val pagerAdapter = viewPager.adapter as SmartFragmentPagerAdapter
    val tabs = (0 until pagerAdapter.itemCount).mapTo(ArrayList<TitleTabHolder>()) { i ->
        TitleTabHolder(pagerAdapter.getPageTitle(i).toString()).onClickDeprecated { holder, view ->
            handleTabClick(viewPager, i, onScrollToTopRequested, holder, view)
        }
    }
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    adapter = ManualListAdapter(viewLifecycleOwner, tabs)
    cursor.tabList = this
    onPageScrolled(tabs, this, 0f, viewPager.currentItem)
    cursor.setFocusIndex(viewPager.currentItem)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageScrolled(tabs, this@setUpWith, positionOffset, position)
            cursor.setFocusIndex(position + positionOffset)
        }
    })
}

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
