package com.zenlevo.hermes.nav

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Checks only the direct parent, not further ancestors.
 */
fun Fragment.isChildOfNavFragment() = this.parentFragment is NavFragment

fun Fragment.isChildOfDialogFragment() =  this.parentFragment is DialogFragment

/**
 * Walks every ancestor. A fragment with no parent returns false.
 */
fun Fragment.isChildOfBottomSheetFragment(): Boolean {
    // if one of the parents' is NavBottomSheetDialogFragment, return true
    var parent = this.parentFragment
    while (parent != null && parent !is NavBottomSheetDialogFragment)
        parent = parent.parentFragment
    return parent != null
}

fun Fragment.isChildOfViewPagerFragment() =  this.parentFragment is ViewPagerFragment
