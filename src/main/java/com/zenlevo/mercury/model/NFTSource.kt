/*
 * Int codes for an NFT's source, from UNKNOWN (0) to EXTERNAL (4).
 */
package com.zenlevo.mercury.model

object NFTSource {
    const val UNKNOWN = 0
    const val OFFICIAL = 1
    const val USER = 2
    const val THIRD_PARTY = 3
    const val EXTERNAL = 4
}
