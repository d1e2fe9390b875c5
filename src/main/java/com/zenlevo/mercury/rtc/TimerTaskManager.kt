/*
 * Repeatedly runs the listener on the given looper's thread and reschedules it by the delay the
 * listener returns. It stops once that delay is zero or less. The tracking flag makes start and
 * stop do nothing when repeated, while release clears the flag and pending runs in every case.
 */
package com.zenlevo.mercury.rtc

import android.os.Handler
import android.os.Looper

/**
 * Timer task manager
 */
class TimerTaskManager(
    looper: Looper,
    val listener: TimerTaskListener
) {

    private val handler = Handler(looper)
    private var tracking = false

    private val trackingRunnable: Runnable = object : Runnable {
        override fun run() {
            val delay = listener.onTaskExecute()
            if (delay > 0) {
                handler.postDelayed(this, delay)
            } else {
                stopTracking()
            }
        }
    }

    fun startTracking() {
        if (tracking) {
            return
        }
        tracking = true
        // Removing first keeps a second copy of the runnable from being queued.
        handler.removeCallbacks(trackingRunnable)
        handler.post(trackingRunnable)
    }

    fun stopTracking() {
        if (!tracking) {
            return
        }
        tracking = false
        handler.removeCallbacks(trackingRunnable)
    }

    /**
     * Release
     */
    fun release() {
        tracking = false
        handler.removeCallbacks(trackingRunnable)
    }
}
