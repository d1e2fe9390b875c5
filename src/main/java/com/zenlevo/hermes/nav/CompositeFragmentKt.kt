/*
 * Walks down through nested composite fragments to the deepest current child. It stops at the
 * first fragment that is not composite or has no child.
 */
@file:JvmName("CompositeFragmentKt")

package com.zenlevo.hermes.nav

import androidx.fragment.app.Fragment

internal fun Fragment.getLeafFragmentFromComposite(): Fragment = when (this) {
    is CompositeFragment -> {
        when (val currentChild = getCurrentChildFragment()) {
            null -> this
            else -> currentChild.getLeafFragmentFromComposite()
        }
    }
    else -> this
}
