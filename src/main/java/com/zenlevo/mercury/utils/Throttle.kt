package com.zenlevo.mercury.utils

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * The view's clicks as a flow. Collecting sets the view's click listener, and the listener is
 * cleared when the collection ends.
 */
fun View.clickFlow(): Flow<View> = callbackFlow {
    setOnClickListener { trySend(it) }
    awaitClose { setOnClickListener(null) }
}

/**
 * Passes a value on only when at least [windowMillis] have gone by since the last value passed
 * on; the values in between are dropped.
 */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    var lastTime = 0L
    collect { value ->
        val now = SystemClock.elapsedRealtime()
        if (lastTime == 0L || now - lastTime >= windowMillis) {
            lastTime = now
            emit(value)
        }
    }
}
