/*
 * A LinearLayout that can be switched to intercept every touch event itself instead of passing it
 * to its children.
 */
package com.zenlevo.mercury.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptingLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * While true, each touch event is intercepted; while false, LinearLayout's default decides.
     */
    var forceIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        forceIntercept || super.onInterceptTouchEvent(ev)
}
