/*
 * Extension functions that open wallet web pages through the web bridge: a gift-box claim page as
 * a modal, and an order page with query parameters.
 */
package com.zenlevo.mercury.ui.wallet

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.openWebBridge

fun NavFragment.openGiftBoxDialog(orderId:Long) {
    return openWebBridge("wallet/$orderId/claim",WebBridgeMode.MODAL)
}


fun NavFragment.openOrderPage(
    orderId: Long, orderType: Int, description:String? = null, showDialog: Boolean = false,
    replaceCurrent: Boolean = false
) {
    val prams = mutableMapOf("orderType" to orderType,"showDialog" to showDialog)
    // description is added only when it is non-null, while orderType and showDialog are always
    // sent.
    if (description!=null) prams["description"] = description

    return openWebBridge("wallet/order/$orderId", if (replaceCurrent) WebBridgeMode.REPLACE else WebBridgeMode.PUSH, queryParameters = prams)
}
