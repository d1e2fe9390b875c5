package com.zenlevo.mercury.rtc

import android.os.Handler
import android.os.HandlerThread

/** A worker thread with a handler, started on first use and stopped on release. */
class HandlerWrapper(private val name: String) {
    private var thread: HandlerThread? = null
    private var handler: Handler? = null

    @Synchronized
    fun startIfNeeded(): Handler {
        handler?.let { return it }
        val started = HandlerThread(name).apply { start() }
        thread = started
        return Handler(started.looper).also { handler = it }
    }

    @Synchronized
    fun stop() {
        thread?.quitSafely()
        thread = null
        handler = null
    }
}
