/*
 * Numbers the three RTC engine vendors and reports which may be used; only VOLC (3) is available,
 * and every other code returns false.
 */
package com.zenlevo.mercury.rtc

object EngineVendor {
    const val VOLC = 3
    const val ZEGO = 2
    const val AGORA = 1

    fun isVendorAvailable(vendor: Int): Boolean {
        when (vendor) {
            VOLC -> {
                return true
            }
            ZEGO -> {
                return false
            }
            AGORA -> {
                return false
            }
        }
        return false
    }
}
