/*
 * Seek bar that only starts a drag when the press lands on the thumb, so tapping the track doesn't
 * jump the progress. An optional interceptor can refuse a touch event by returning true.
 */
package com.zenlevo.mercury.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class NoSkipSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatSeekBar(context, attrs, defStyle) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (!thumb.bounds.contains(event.x.toInt(), event.y.toInt()))
                return false
        }
        // This check runs on every event, not only on the press.
        if (interceptor?.intercept() == true) return false
        return super.onTouchEvent(event)
    }

    private var interceptor: NoSkipSeekBarInterceptor? = null

    fun setInterceptor(interceptor: NoSkipSeekBarInterceptor) {
        this.interceptor = interceptor
    }

    interface NoSkipSeekBarInterceptor {
        fun intercept(): Boolean
    }
}
