/*
 * Integer chain ids: Ethereum mainnet is 1 and Rinkeby is 4.
 */
package com.zenlevo.mercury.model

object Chain {
    public const val ETH_MAINNET = 1
    public const val ETH_RINKEBY = 4
}
