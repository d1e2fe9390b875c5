/*
 * Integer codes for link quality; they start at 1, not 0.
 */
package com.zenlevo.mercury.rtc

object ConnectionStatus {
    const val NORMAL        = 1
    const val CONNECTING    = 2
    const val WEAK_NETWORK  = 3
    const val DISCONNECTED  = 4
}
