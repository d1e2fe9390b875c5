/*
 * Integer codes for subscription states: auto-renewing, unsubscribed but still active, or expired.
 */
package com.zenlevo.mercurymodel

object SubscriptionStatus {
    const val SubscribedAutoRenew = 1
    const val UnsubscribedActive = 2
    const val SubscriptionExpired = 3
}
