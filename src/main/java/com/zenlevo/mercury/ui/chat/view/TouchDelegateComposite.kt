/*
 * Lets one view forward touches to several TouchDelegates, since a View accepts only one. Each
 * delegate sees the event at its original coordinates, and the result is true if any delegate
 * handled it.
 */
package com.zenlevo.mercury.ui.chat.view

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class TouchDelegateComposite(view: View) : TouchDelegate(Rect(), view) {
    private val delegates = mutableListOf<TouchDelegate>()

    fun addDelegate(delegate: TouchDelegate) {
        delegates += delegate
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        val x = event.x
        val y = event.y
        for (delegate in delegates) {
            // A delegate may move the event into its own view's coordinates, so the location is
            // restored before each call.
            event.setLocation(x, y)
            // The delegate is called before checking result, so every delegate sees the event even
            // after an earlier one handled it.
            if (delegate.onTouchEvent(event) || result) {
                result = true
            }
        }
        return result
    }
}
