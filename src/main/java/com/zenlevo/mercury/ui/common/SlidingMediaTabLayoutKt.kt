package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.db.EditingMedia

fun SlidingMediaTabLayout.getMediaTabAt(pos: Int) = (adapter as? ManualListAdapter)?.currentItemHolders?.get(pos) as? MediaTabHolder

/**
 * Creates one tab per media and keeps the tab focus in sync with [viewPager].
 * @param viewPager pager whose pages the tabs select
 * @param medias LiveData bound to each tab, paired with the tab's value
 * @param viewLifecycleOwner lifecycle owner for the tab adapter
 * @param scrollToTopAction runs when the already selected tab is clicked
 */

fun SlidingMediaTabLayout.setUpWith(
    viewPager: ViewPager2,
    medias: List<Pair<LiveData<out EditingMedia?>, Int>>,
    viewLifecycleOwner: LifecycleOwner,
    scrollToTopAction: Function0<Unit>
) {
    val tabs = medias.mapIndexedTo(ArrayList<MediaTabHolder>()) { i, tab ->
        //create tab holder list
        MediaTabHolder(
            tab.first,
            tab.second
        ).onClickDeprecated { _, _ ->
            if (viewPager.currentItem == i) {
                scrollToTopAction()
            } else
                viewPager.setCurrentItem(i, true)
        }
    }
    //set up holders
    adapter = ManualListAdapter(viewLifecycleOwner, tabs)
    // Seeded from the pager before any scroll callback arrives, so the starting page's tab is
    // selected at once.
    setFocusIndex(viewPager.currentItem.toFloat())
    tabs.updateTabFocus(getFocusIndex())
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Fractional page position, e.g. page 1 scrolled 60% toward page 2 gives 1.6; the tab
            // focus keeps the fraction while selection truncates it.
            setFocusIndex(position + positionOffset)
            tabs.updateTabFocus(getFocusIndex())
        }
    })

}

internal fun View.updatePaddingOffset(sizeOffset: Int) = setPadding(
    paddingStart - sizeOffset,
    paddingTop - sizeOffset,
    paddingEnd - sizeOffset,
    paddingBottom - sizeOffset
)

fun List<MediaTabHolder>.updateTabFocus(focus: Float) {
    // Truncation keeps tab 1 selected for focus 1.0 to 1.99, so the highlight moves only once the
    // next page's position is reported.
    forEachIndexed { index, tab ->
        tab.selected.value = index == focus.toInt()
    }
}
