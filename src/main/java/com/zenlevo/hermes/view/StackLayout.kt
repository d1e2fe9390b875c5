package com.zenlevo.hermes.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Returns all-zero margins when the layout params carry no margins.
 */
fun View.getLayoutMargins(): Rect {
    val params = layoutParams as? ViewGroup.MarginLayoutParams?
            ?: return Rect()
    return Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
}
