package com.zenlevo.hermes.utils

import android.view.View
import androidx.annotation.IdRes

/**
 * Removes the layout change listener that was stored in the view's tag [propKey], if any.
 */
internal fun <T : View> T.removeOnLayoutChange(@IdRes propKey: Int) {
    val registred = getTag(propKey) as? View.OnLayoutChangeListener
    if (registred != null) {
        this.removeOnLayoutChangeListener(registred)
        setTag(propKey, null)
    }
}

/**
 * Calls [onLayout] right away and again whenever the view's width changes
 * (or, when [widthOnly] is false, whenever its width or height changes).
 * The listener is kept in the view's tag [propKey], replacing a previous one.
 */
internal fun <T : View> T.setOnLayoutChange(@IdRes propKey: Int, widthOnly: Boolean, onLayout: (T) -> Unit) {
    // Clearing the previous listener first keeps one listener per view and key, so repeated calls
    // never stack callbacks.
    this.removeOnLayoutChange(propKey)
    onLayout(this)

    val listener = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (widthOnly) {
            // A move that keeps the size, e.g. 0..100 to 20..120, leaves width 100 and skips
            // onLayout.
            if ((right - left) != (oldRight - oldLeft)) {
                onLayout(this)
            }
        } else {
            if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
                onLayout(this)
            }
        }
    }

    this.addOnLayoutChangeListener(listener)
    this.setTag(propKey, listener)
}
