/*
 * A FrameLayout that takes every touch gesture away from its children.
 */
package com.zenlevo.hermes.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptTouchFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    // consumes every touch event so children never receive it
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting from the first event routes the whole gesture to this layout's own
        // onTouchEvent. Whether the gesture is handled depends on that method.
        return true
    }
}
