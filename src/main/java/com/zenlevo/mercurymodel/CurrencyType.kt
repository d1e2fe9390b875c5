/*
 * Integer codes for currencies and item kinds, where isToken, isCash and isProps check membership
 * in fixed lists. Codes outside those lists, such as DOLLAR, ETH_POINT, GEMS, NFT or COUPON,
 * return false from all three checks.
 */
package com.zenlevo.mercurymodel

object CurrencyType {
    const val INVALID = -1
    const val DOLLAR = 1
    const val USDT = 7
    const val USDC = 8
    const val SOL = 60

    val tokenType = listOf(
        100,
        101,
        103
    )
    val cashType = listOf(
        10,
        11
    )
    val propsType = listOf(
        200,
        201,
        202
    )

    fun isToken(type: Int) = tokenType.contains(type)
    fun isCash(type: Int) = cashType.contains(type)
    fun isProps(type: Int) = propsType.contains(type)

    const val BLR = 10
    const val MXN = 11
    const val COIN = 100
    const val DIAMOND = 101
    const val ETH_POINT = 102
    const val REWARDED_COIN = 103
    const val GEMS = 104
    const val NFT = 105
    const val TICKS = 200
    const val SNACKS = 201
    const val PASSES = 202

    const val COUPON = 110
    const val FreeNoCost = -100
}
