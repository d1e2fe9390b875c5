/*
 * Integer codes for the places where reward coins can be spent.
 */
package com.zenlevo.mercury.model

object RewardCoinUseScenario {
    /**
     * 礼物盒
     */
    const val sendGiftBox = 0x01
    /**
     * 购买道具
     */
    const val buyProps = 0x02
    /**
     * 上架物品
     */
    const val listingItem = 0x03

}
