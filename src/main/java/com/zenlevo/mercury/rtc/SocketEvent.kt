/*
 * Defines integer codes for socket open, message, closing, closed and failure events, and maps
 * each code to a symbol for debug output, with an empty string for any other value.
 */
package com.zenlevo.mercury.rtc

import androidx.lifecycle.MutableLiveData

object SocketEvent{
    const val OPEN = 1
    const val TEXT = 2
    const val BINARY = 3
    const val CLOSING = 4
    const val CLOSED = 5
    const val FAILED = 6

    fun add(events: MutableLiveData<*>, event: Int) {
    }

    fun debugSymbol(event: Int): String {
        return when(event) {
            OPEN -> "✅"
            TEXT -> "📄"
            BINARY -> "📀"
            CLOSING -> "❗️"
            CLOSED -> "✴️"
            FAILED -> "❌"
            else -> ""
        }
    }
}
