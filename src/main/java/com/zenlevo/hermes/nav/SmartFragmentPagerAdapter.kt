package com.zenlevo.hermes.nav

import androidx.fragment.app.FragmentManager

// Fragments are looked up by the tag "f" followed by their index
fun FragmentManager.getFragmentAtIndex(index: Int) = findFragmentByTag("f" + index)
/**
 * Same tag as the Int overload for the same number, e.g. index 3 gives "f3".
 */
fun FragmentManager.getFragmentAtIndex(index: Long) = findFragmentByTag("f" + index)

/**
 * The pager adapter over PagedFragmentItems; MutableFragmentPagerAdapter is the one implementation.
 */
internal typealias SmartFragmentPagerAdapter = MutableFragmentPagerAdapter
