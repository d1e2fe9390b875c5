/*
 * Chain type codes, sharing 1 and 4 with Chain; BTC sits apart at 10000.
 */
package com.zenlevo.mercury.model

object ChainType {
    public const val ETH_MAINNET = 1
    public const val ETH_ROPSTEN = 3
    public const val RAINKEYBY = 4
    public const val BTC = 10000
    public const val Goerli = 5

}
