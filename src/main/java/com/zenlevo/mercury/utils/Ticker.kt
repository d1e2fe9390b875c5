/*
 * Sends a Unit tick on a channel at once and then after every delay milliseconds, from a producer
 * coroutine in the caller's scope. Start and stop each replace the channel, so callers should read
 * ticker again after calling either.
 */
package com.zenlevo.mercury.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

class Ticker(private val delay: Long) {
    private var channel: ReceiveChannel<Unit> = Channel()

    fun cancel() {
        isStarted = false
        channel.cancel()
    }

    val ticker: ReceiveChannel<Unit>
        get() = channel

    fun start(scope: CoroutineScope) {
        isStarted = true
        channel.cancel()
        channel = scope.produce {
            while (true) {
                send(Unit)
                delay(delay)
            }
        }
    }

    fun stop() {
        isStarted = false
        channel.cancel()
        // A fresh idle channel makes later receives suspend instead of failing on a cancelled one.
        channel = Channel()
    }

    var isStarted: Boolean = false
        private set
}
