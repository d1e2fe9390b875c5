package com.zenlevo.hermes.nav

import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.FragmentManager

/**
 * Check if a ViewPager2 exists in the hierarchy of the view and its fragment
 * is not a [FullscreenViewPagerFragment]
 */
val View.isEmbeddedInViewPager: Boolean
    get() {
        var parent = parent

        var viewPager2: ViewPager2? = null
        // Only the nearest ViewPager2 ancestor is considered; outer pagers are never checked.
        while (parent != null) {
            if (parent is ViewPager2) {
                viewPager2 = parent
                break
            }

            parent = parent.parent
        }
        if (viewPager2 == null) {
            return false
        }

        var fragment: Fragment? = null

        // Any exception from this lookup leaves the fragment null, so the view then counts as not
        // embedded.
        try {
            fragment = FragmentManager.findFragment<Fragment>(viewPager2)
        } catch (e: Exception) {
        }

        if (fragment == null) {
            return false
        }

        return fragment !is FullscreenViewPagerFragment
    }

fun WindowInsets.hasKeyboardInsets(totalHeight: Int): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getInsets(WindowInsets.Type.ime()).bottom > 0
    } else {
        // Before API 30 the keyboard is assumed open when the bottom inset exceeds a quarter of the height
        systemWindowInsetBottom > totalHeight / 4
    }
}

/**
 * True when any ancestor, however far up, is an IgnoreInsetLayout; the walk stops at the first one
 * found.
 */
internal fun View.shouldIgnoreInset(): Boolean {
    var parent: ViewParent? = parent

    var ignoreInsetLayout: IgnoreInsetLayout? = null

    while (parent != null) {
        if (parent is IgnoreInsetLayout) {
            ignoreInsetLayout = parent as IgnoreInsetLayout?

            break
        }

        parent = parent.parent
    }

    return ignoreInsetLayout != null
}
