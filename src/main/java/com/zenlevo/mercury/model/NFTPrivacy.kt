/*
 * Int codes for NFT privacy levels, starting at 1 rather than 0.
 */
package com.zenlevo.mercury.model

object NFTPrivacy {
    const val private = 1
    const val unlisted = 2
    const val public = 3
}
