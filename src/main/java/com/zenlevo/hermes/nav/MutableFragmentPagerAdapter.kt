/*
 * Feeds a ViewPager2 from a replaceable list of PagedFragmentItem, using the container fragment's
 * child fragment manager and view lifecycle, so it must be created once that view exists;
 * updateItems swaps the list and refreshes every page.
 */
package com.zenlevo.hermes.nav

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@SuppressLint("NotifyDataSetChanged")
internal class MutableFragmentPagerAdapter(
        items: List<PagedFragmentItem>,
        containerFragment: Fragment
) : FragmentStateAdapter(
        containerFragment.childFragmentManager,
        containerFragment.viewLifecycleOwner.lifecycle
) {
    private var items = items
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items[position].builder.invoke().also {
            it.actionBarContents.title.value = items[position].title
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        return items.indices.any { getItemId(it) == itemId }
    }

    override fun getItemId(position: Int): Long {
        // A null id falls back to the base id, which is the position; containsItem scans these
        // same ids so that restored pages are matched.
        return items[position].id ?: super.getItemId(position)
    }

    fun updateItems(mItems: List<PagedFragmentItem>) {
        items = mItems
        notifyDataSetChanged()
    }

    fun getPageTitle(position: Int): CharSequence {
        return items[position].title
    }


}
