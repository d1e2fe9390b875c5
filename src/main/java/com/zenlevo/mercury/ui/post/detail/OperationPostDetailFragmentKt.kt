/*
 * View extensions that edit MarginLayoutParams in place and assign them back so the view lays
 * itself out again; views with any other params type are left unchanged.
 */
@file:JvmName("OperationPostDetailFragmentKt")

package com.zenlevo.mercury.ui.post.detail

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * block gets the params typed as plain LayoutParams even though the object is always a
 * MarginLayoutParams, so callers must cast to reach the margins.
 */
fun View.updateLayoutParamsTyped(block: (ViewGroup.LayoutParams) -> Unit) =
    when (val layoutParam = layoutParams) {
        is ViewGroup.MarginLayoutParams -> {
            block(layoutParam)
            setLayoutParams(layoutParam)
        }

        else -> {

        }
    }


fun View.updateMargins(rect: Rect) {
    when (val lp = layoutParams) {
        is ViewGroup.MarginLayoutParams -> lp
        else -> return
    }.apply {
        // The Rect's four fields are used only as left, top, right and bottom margins, not as a
        // rectangle.
        setMargins(rect.left, rect.top, rect.right, rect.bottom)
        setLayoutParams(this)
    }
}
