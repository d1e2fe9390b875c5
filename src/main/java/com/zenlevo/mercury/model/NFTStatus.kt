/*
 * Holds integer codes for an NFT's minting state, compared by value.
 */
package com.zenlevo.mercury.model

object NFTStatus {
        const val MINTED = 1
        const val PENDING = 2
        const val MINTING = 3
        const val NOT_CREATE = 4
    }
