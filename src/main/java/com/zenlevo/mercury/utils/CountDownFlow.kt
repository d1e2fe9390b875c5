package com.zenlevo.mercury.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the seconds left, from seconds down to 0, one value a second; the first value at once.
 */
fun countDownFlow(seconds: Long): Flow<Long> = flow {
    var left = seconds
    while (left > 0) {
        emit(left)
        delay(1000L)
        left--
    }
    emit(0L)
}
