/*
 * Detects a long press from touch events passed in by a host view. ACTION_DOWN starts a 500 ms
 * coroutine in the enclosing fragment's view lifecycle scope, and moving past a threshold,
 * cancelling or releasing before it fires stops it. The down position, pending job and trigger
 * flag persist between calls, so events must arrive in gesture order.
 */
package com.zenlevo.mercury.utils.view

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.longPress
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class LongClickHelper {
    var listener: ((view: View) -> Unit)? = null
    private var isTriggered = false
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var job: Job? = null
    fun handleTouchEvent(widget: View, event: MotionEvent?): Boolean {
        // findFragment throws when the widget is not inside a fragment; that becomes null, and
        // every event is then ignored. The same happens while listener is null.
        val lifecycleOwner = try {
            widget.findFragment<Fragment>()
        } catch (e: Exception) {
            null
        }

        if (event != null && lifecycleOwner != null && listener != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    isTriggered = false
                    job?.cancel()
                    job = lifecycleOwner.viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            delay(500)
                        } catch (e: Exception) {
                            // Cancelling the job throws out of delay; returning here skips the
                            // listener.
                            return@launch
                        }
                        try {
                            listener?.invoke(widget)
                            widget.longPress()
                            isTriggered = true
                        } catch (_: Exception) {
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    job?.cancel()
                    job = null
                    // This is true only when the long press has already fired, which lets the host
                    // consume the release instead of passing it on.
                    return isTriggered
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveThreshold = widget.context.resources.getDimension(R.dimen.mini_room_moved_threshold)
                    if (abs(event.x - downX) > moveThreshold || abs(event.y - downY) > moveThreshold) {
                        job?.cancel()
                        job = null
                    }
                }

                else -> {
                    // Any other action, such as a cancel, also abandons the pending press.
                    job?.cancel()
                    job = null
                }
            }
        }
        return false
    }
}
