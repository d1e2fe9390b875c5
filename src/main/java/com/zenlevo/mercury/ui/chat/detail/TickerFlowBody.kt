/*
 * Emits Unit immediately, then once per second until the collecting coroutine is cancelled.
 */
package com.zenlevo.mercury.ui.chat.detail

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** 每秒发出一次的心跳 flow。 */
private suspend fun FlowCollector<Unit>.tickerFlowBody() {
    while (true) {
        emit(Unit)
        delay(1000)
    }
}
