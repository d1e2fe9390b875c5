package com.zenlevo.hermes.utils

import android.os.SystemClock

class SharedPreferenceController(
    private val prefStore: PrefStore,
    private val key: PrefStore.Key<Long>,
    override val intervalTime: Long
) : InvocationController() {
    override fun passOrNot(taskId: Long): Boolean {
        val curTime = SystemClock.elapsedRealtime()
        // With nothing stored, lastTime is 0, so the first call passes once uptime exceeds
        // intervalTime.
        val lastTime = prefStore.get(key, 0L)
        // accept once more than intervalTime has passed since the last accepted call,
        // or when the stored time is ahead of the current uptime (stored before a reboot)
        return if (curTime < lastTime || curTime - lastTime > intervalTime) {
            // Only accepted calls store a time, so rejected calls never extend the wait.
            prefStore.put(key, curTime)
            true
        } else {
            false
        }
    }
}
