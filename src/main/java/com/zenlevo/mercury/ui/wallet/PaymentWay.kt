/*
 * Integer codes for the two payment ways a PaymentWayHolder can carry.
 */
package com.zenlevo.mercury.ui.wallet

object PaymentWay {
    const val GOOGLE = 1
    const val THIRD_PARTY = 2
}
