package com.zenlevo.hermesphotoview.common.extensions

import android.view.View

/**
 * The view's top edge in window coordinates.
 */
fun View.topInWindow(): Int {
    val location = IntArray(2)
    getLocationInWindow(location)
    return location[1]
}

/**
 * The view's bottom edge in window coordinates.
 */
fun View.bottomInWindow(): Int = topInWindow() + height
