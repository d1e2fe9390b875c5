/*
 * Defines the contract for billing: subclasses implement initialize, two suspending purchase flows
 * that return PurchaseAckResult or throw BillingException, and LiveData price lookups. The base
 * class holds the API client, a scope, a lazily read user id, a main-looper Handler, and mutable
 * reconnect and price-query timing for subclasses.
 */
package com.zenlevo.mercury.wallet

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercury.repository.API
import kotlinx.coroutines.CoroutineScope
import java.time.Period

/** @param [currentUserId] supplies the current user id lazily. */
abstract class InAppBillingRepository(
  val client: API,
  val defaultScope: CoroutineScope,
  val currentUserId: () -> Long,
) : Refreshable {

  companion object {
    /**
     * Rebuilt on every access; the inclusive range yields six ids, with suffixes 0 through 5.
     */
    val IN_APP_PRODUCTS
      get() = (0..5).map { "com.projz.mars.android.seeds$it" }
    val SUBSCRIPTION_PRODUCTS
      get() = listOf("com.projz.mars.android.prime")
  }

  data class SubscriptionPrice(
    val formatted: String,
    val amountMicros: Long,
    val currencyCode: String,
    val billingPeriod: String,
    val freeTrailPeriod: String?
  ) {
    /**
     * Reads only the days component of the ISO-8601 period, so "P7D" gives 7 but "P1M" gives 0;
     * null when there is no trial.
     */
    val freeTrailDays
      get() = freeTrailPeriod?.let {
        Period.parse(it).days
      }
  }

  var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

  abstract fun initialize(): Unit

  @Throws(BillingException::class)
  abstract suspend fun launchInAppProductBillingFlow(
    activity: Activity,
    obfuscatedAccountId: String,
    productId: String
  ): PurchaseAckResult

  @Throws(BillingException::class)
  abstract suspend fun launchSubscriptionBillingFlow(
    activity: Activity,
    obfuscatedAccountId: String,
    subscriptionId: String,
    planId: String,
    offerId: String?,
    oldPurchaseToken: String?
  ): PurchaseAckResult

  abstract fun getProductPrice(id: String): LiveData<String>
  abstract fun getAutoRenewSubscriptionPrice(
    productId: String,
    basePlanId: String,
    offerId: String?
  ): LiveData<String>

  val handler = Handler(Looper.getMainLooper())
  /**
   * Starts one full requery interval (14400000 ms) below zero.
   */
  var productDetailsResponseTime = -PRODUCT_DETAILS_REQUERY_TIME
}
