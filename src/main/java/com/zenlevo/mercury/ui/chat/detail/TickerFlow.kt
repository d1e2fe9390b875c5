/*
 * Builds a cold flow that emits at once, then roughly every second, until cancelled.
 */
package com.zenlevo.mercury.ui.chat.detail

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tickerFlow(): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(1000L)
    }
}
