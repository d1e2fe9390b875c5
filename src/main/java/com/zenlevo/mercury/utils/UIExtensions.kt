/*
 * Converts units using system display metrics, and counts views recursively.
 */
package com.zenlevo.mercury.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

val Long.fps30toSeconds: Float
    get() = this * 0.033333335f

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.px: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels

val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels

fun viewCountInHierarchy(view: View): Int {
    // Each view counts itself, and a group also adds all of its descendants.
    if (view !is ViewGroup) return 1
    return 1 + view.children.sumOf {
        viewCountInHierarchy(it)
    }
}
