package com.zenlevo.hermes.nav

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.FragmentManager
import android.widget.FrameLayout

/**
 * A frame that keeps its content clear of the system bars: the top and bottom window insets are
 * added to its own padding, unless it sits inside an IgnoreInsetLayout, is embedded in a
 * ViewPager2 page, or sits inside another InsetLayout (which pads already, so nested ones do not
 * pad twice). The insets go on to its children whole, for the views that read them (the chat
 * room's input reads the keyboard's and the navigation bar's).
 */
open class InsetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    var currentTopInset: Int = 0
        private set
    var currentBottomInset: Int = 0
        private set

    private val initialState by lazy { InsetState.create(this) }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val ignore = shouldIgnoreInset() || isEmbeddedInViewPager || isInsideInsetLayout()
        currentTopInset = if (ignore) 0 else insets.systemWindowInsetTop
        currentBottomInset = if (ignore) 0 else insets.systemWindowInsetBottom
        val padding = initialState.padding
        setPadding(
            padding.left,
            padding.top + currentTopInset,
            padding.right,
            padding.bottom + currentBottomInset
        )
        return insets
    }

    private fun isInsideInsetLayout(): Boolean {
        var p: ViewParent? = parent
        while (p != null) {
            if (p is InsetLayout) return true
            p = p.parent
        }
        return false
    }
}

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
