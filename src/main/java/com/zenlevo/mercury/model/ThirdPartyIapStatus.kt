/*
 * Integer codes for an on/off status: on is 1, off is 2.
 */
package com.zenlevo.mercury.model

object ThirdPartyIapStatus {
    const val on = 1
    const val off = 2
}
