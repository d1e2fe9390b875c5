package com.zenlevo.mercury.rtc

import E4ED3g8msXAmFlRCVaIbz2.y0SGlw6E0ptmdNw
import OOScnyNf02mznbIM4x.Gl5yEQTgRkzJKZ4
import mTZLTeKUOzd09.WnGSXUOuIX7ku1Rz

/**
 * Logs the full text first; the cast throws if the receiver is not a Gl5yEQTgRkzJKZ4.
 */
fun WnGSXUOuIX7ku1Rz.doSendText(text: String): Boolean {
    y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.d("WSOCKET_SEND $text")
    return (this as Gl5yEQTgRkzJKZ4).TqPmgKnRtOC7DU3d(text)
}

/**
 * The when has no else, so a new SocketState needs a symbol here.
 */
val SocketState.debugSymbol: String
    get() {
        return when (this) {
            SocketState.IDLE -> "-\uFE0F"
            SocketState.DISCONNECTED -> "✴\uFE0F"
            SocketState.STARTING -> "\uFE0F\uD83D\uDE80"
            SocketState.RUNNING -> "\uFE0F✅"
        }
    }
