/*
 * Integer constants naming payment vendors; the codes 4 and 5 have no constant in this object.
 */
package com.zenlevo.mercury.model

object VendorType {
    const val appStore = 1
    const val googlePlay = 2 //Google play
    const val huaweiStore = 3  //华为渠道


    const val pagSmile = 6
    const val payerMax = 7 //Payermax管道
    const val solana = 8
}
