package com.zenlevo.hermes.utils

import android.os.SystemClock
import java.util.HashMap

/**
 * Default impl of an intervalTime passable or not
 */
class DefaultController() : InvocationController() {
    companion object {
        /**
         * Lives in the companion, so every instance throttles the same taskId together.
         */
        private val lastExecutedTimeMap = HashMap<Long, Long>()
    }

    /**
     * return true if you can continue execution of the function
     */
    override fun passOrNot(taskId: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        var res = false
        // An unseen task counts as last run at 0; a rejected call does not reset the timer.
        if (now - (lastExecutedTimeMap[taskId] ?: 0) > intervalTime) {
            res = true
            lastExecutedTimeMap[taskId] = now
        }
        return res
    }
}
