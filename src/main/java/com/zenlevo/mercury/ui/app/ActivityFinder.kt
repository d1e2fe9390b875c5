/*
 * Finds an object of a wanted type near the current activity's leaf fragment, through a finder set
 * globally, by checking the leaf, then its nearest CompositeFragment container, then that
 * container's parent.
 */
package com.zenlevo.mercury.ui.app

import android.app.Activity
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.CompositeFragment
import com.zenlevo.hermes.nav.getLeafFragment

interface ActivityFinder {

    companion object {
        var globalActivityFinderAvoidUsingIt: ActivityFinder? = null

        /**
         * Returns null if no finder is set, there is no activity or leaf, the leaf has no
         * CompositeFragment container, or none of the three candidates is a T.
         */
        inline fun <reified T> actionReceiver(): T? {
            val avoidUsingIt = globalActivityFinderAvoidUsingIt ?: return null
            val leaf = avoidUsingIt.currentActivity?.getLeafFragment() ?: return null
            if (leaf is T) return leaf
            val container = leaf.getContainingFragment() ?: return null
            if (container is T) return container
            return (container.getParentFragment() as? T)
        }
    }

    val currentActivity: Activity?
}

/**
 * The nearest enclosing fragment that is a CompositeFragment, the container showing this one;
 * null when there is none.
 */
fun Fragment.getContainingFragment(): Fragment? {
    var f = parentFragment
    while (f != null && f !is CompositeFragment) {
        f = f.parentFragment
    }
    return f
}
