/*
 * Int codes for the author and publisher NFT role types.
 */
package com.zenlevo.mercury.model

object NFTRoleType {
    const val AUTHOR = 1
    const val PUBLISHER = 2
}
