/*
 * Adds TelemetryParamBuilder extensions that attach purchase-product and membership-status
 * parameters to events. Also holds the timing constants that InAppBillingRepository uses for price
 * requeries and billing reconnect waits.
 */
@file:JvmName("InAppBillingRepositoryKt")

package com.zenlevo.mercury.wallet

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.zenlevo.mercury.model.PurchaseProduct
import com.zenlevo.mercurymodel.UserMembership

/**
 * A null product adds nothing; otherwise five fields are attached under fixed keys.
 */
fun TelemetryParamBuilder.with(product: PurchaseProduct?) {
  product?.let {
    param("currency_type", it.currencyType)
    param("product_id", it.productId)
    param("product_guid", it.productGUID)
    param("product_type", it.productType)
    param("vendor_type", it.appStoreType)
  }
}

/**
 * With a vendor type, only that platform's status is reported. Without one, the first entry with
 * status 1 wins, else 2, else 3, even if a status-1 entry is listed later. No match adds nothing.
 */
fun TelemetryParamBuilder.with(membership: UserMembership?, vendorType: Int?) {
  if (vendorType != null) {
    membership?.findPlatformInfo(vendorType)?.let {
      param("subscription_status", it.subscriptionStatus)
    }
  } else {
    (membership?.platformMembershipInfoList?.find { it.subscriptionStatus == 1 }
      ?: membership?.platformMembershipInfoList?.find { it.subscriptionStatus == 2 }
      ?: membership?.platformMembershipInfoList?.find { it.subscriptionStatus == 3 })?.let {
      param("subscription_status", it.subscriptionStatus)
    }
  }
}

/** Time to wait before polling for prices again, in msecs */
const val PRODUCT_DETAILS_REQUERY_TIME = 14400000L

/**
 * Initial and maximum wait before trying to reconnect the billing service, in msecs.
 */
const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L // 15 min
