/*
 * Int codes for mint service tiers, plus a check that a code is a recognised tier.
 */
package com.zenlevo.mercury.model

object MintServiceType {
    const val Unknown = 0
    const val OldStandard = 1
    const val Premium = 2
    const val Lite = 3
    const val Standard = 4

    /**
     * Unknown (0) and any value outside 1..4 return false.
     */
    fun isKnownType(type: Int): Boolean {
        return type == OldStandard || type == Standard || type == Premium || type == Lite
    }
}
