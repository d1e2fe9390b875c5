/*
 * Holds integer codes distinguishing NFT kinds, shared as plain constants.
 */
package com.zenlevo.mercury.model

object NFTType {
    const val D2_MODEL = 1
    const val D3_MODEL = 2
    const val CIRCLE_MEMBERSHIP_CARD = 108
}
