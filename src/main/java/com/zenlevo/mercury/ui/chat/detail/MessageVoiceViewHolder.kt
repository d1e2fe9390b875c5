/*
 * Sets a view's background resource and tint from a pair, where a null tint clears any tint.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.res.ColorStateList
import android.view.View

internal fun View.background(pair: Pair<Int, ColorStateList?>) {
    setBackgroundResource(pair.first)
    backgroundTintList = pair.second
}
