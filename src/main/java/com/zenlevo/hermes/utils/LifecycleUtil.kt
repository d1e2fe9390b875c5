package com.zenlevo.hermes.utils

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * creates auto-destroying lifecycle owner tied to coroutine scope.
 * the returned lifecycle will be active for the specified duration, then automatically destroyed
 */
fun CoroutineScope.autodestroyLifecycle(mills: Long): LifecycleOwner {
    // Resumed right away, so the owner is already active when returned.
    val owner = ManualLifecycleOwner().apply {
        start()
        resume()
    }

    /**
     * Auto destroying linked to coroutine lifecycle callback
     */
    this.launch {
        delay(mills)

        // Steps down through pause and stop before destroy, following the normal event order.
        owner.apply {
            pause()
            stop()
            destroy()
        }
    }

    return owner
}
