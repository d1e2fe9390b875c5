/*
 * Int codes for the NFT model levels: default, simple and advanced.
 */
package com.zenlevo.mercury.model

object NFTModel {
    const val default = 0
    const val simple = 1
    const val advanced = 2
}
