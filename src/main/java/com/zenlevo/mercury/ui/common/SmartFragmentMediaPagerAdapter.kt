/*
 * Feeds a ViewPager2 with one page per item, using the container fragment's child fragment manager
 * and lifecycle to host the pages.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SmartFragmentMediaPagerAdapter(
    private val fragmentItems: List<MediaPagedFragmentItem>,
    containerFragment: Fragment
) : FragmentStateAdapter(containerFragment.childFragmentManager, containerFragment.lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // The item's builder is invoked on every call, so each page request creates a new
        // fragment.
        return fragmentItems[position].builder()
    }
    override fun getItemCount(): Int = fragmentItems.count()
}
