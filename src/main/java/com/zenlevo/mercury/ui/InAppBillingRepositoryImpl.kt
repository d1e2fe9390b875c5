/*
 * Connects to Google Play Billing, keeps product details as one LiveData per product id, and sends
 * purchases to the backend for checking through client.verifyPurchaseProduct. initialize starts
 * the connection. Each successful setup queries product details and then owned purchases. A failed
 * setup or a disconnect schedules another connection attempt after a doubling delay. The price
 * getters return LiveData that fill in once queryAllProductDetails posts details, and the launch
 * methods need those details loaded first. A launched flow suspends on a CompletableDeferred in
 * purchaseTasks until the purchase listener checks the purchases and completes or fails it, and
 * checked tokens go into acknowledgedTokens so later queries skip them.
 */
package com.zenlevo.mercury.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.model.PurchaseReceipt
import com.zenlevo.mercury.model.PurchaseReceiptList
import com.zenlevo.mercury.model.PurchasesAckResults
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.telemetry.FirebaseTelemeter
import com.zenlevo.mercury.wallet.BillingException
import com.zenlevo.mercury.wallet.InAppBillingRepository
import com.zenlevo.mercury.wallet.PurchaseAckResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Google Play Billing implementation of [InAppBillingRepository].
 */
class InAppBillingRepositoryImpl(
  val context: Context,
  client: API,
  defaultScope: CoroutineScope,
  currentUserId: () -> Long,
) : InAppBillingRepository(client, defaultScope, currentUserId) {

  /**
   * A mapping from product id to MutableLiveData of ProductDetail.
   */
  private val productDetailsMap = mutableMapOf<String, MutableLiveData<ProductDetails>>()

  /**
   * Billing flows waiting for their purchase result, keyed by product id.
   */
  internal val purchaseTasks = mutableMapOf<String, CompletableDeferred<PurchaseAckResult>>()

  /**
   * A set of acknowledged tokens.
   *
   * This is our local cache, so already acknowledged purchases are not verified again.
   */
  private val acknowledgedTokens = mutableSetOf<String>()

  /**
   * The Google Play Billing Client instance.
   */
  private val billingClient: BillingClient = BillingClient.newBuilder(context)
    .enablePendingPurchases(
      PendingPurchasesParams.newBuilder()
        .enableOneTimeProducts()
        .build()
    )
    .setListener { billingResult, purchases ->
      Timber.d("onPurchasesUpdated $billingResult ${billingResult.debugMessage}, $purchases")
      // On OK, every owned purchase is queried again and checked in the background, apart from
      // resolving the waiting flows below.
      val responseCode = billingResult.responseCode
      if (responseCode == BillingClient.BillingResponseCode.OK) {
        defaultScope.launch {
          queryAndContinueAllPurchases()
        }
      }
      defaultScope.launch {
        // Resolve the billing flows waiting for this update.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
          // Sends the updated purchases for checking directly, without the pending and known-token
          // filter that continueAllPurchases applies. The returned mismatchedUserInfoList gives
          // each product its own detail for DONE.
          val results = acknowledgeAllPurchasedPurchases(purchases)
          for (purchase in purchases) {
            for (productId in purchase.products) {
              // Each product id of each purchase removes and completes its waiting flow. For
              // example, a purchase of "x" with no matching mismatch entry completes the flow for
              // "x" with DONE(null). Ids with no waiting flow are ignored.
              purchaseTasks.remove(productId)?.complete(PurchaseAckResult.DONE(results.mismatchedUserInfoList.find { it.productId == productId }))
            }
          }
        } else {
          // A non-OK code, or OK with a null list, fails every waiting flow with the same
          // exception and empties the map, so no flow stays suspended on this update.
          val error = exceptionFromResponse(context, responseCode)
          purchaseTasks.values.forEach { it.completeExceptionally(error) }
          purchaseTasks.clear()
        }
      }
    }
    .build()

  /**
   * Starts as LOADED(false). refresh moves it to LOADING, then to LOADED(true) or ERROR.
   */
  private val _refreshState = MutableLiveData<DeprecatedLoadState>(
    DeprecatedLoadState.LOADED(false)
  )
  override val refreshState = _refreshState.asLiveData()

  private fun connectToBillingClient() {
    billingClient.startConnection(object : BillingClientStateListener {

      override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
        // A lost connection is not rebuilt at once but goes through the same delayed retry as a
        // failed setup.
        retryBillingServiceWithExpBackoff()
      }

      override fun onBillingSetupFinished(result: BillingResult) {
        Timber.d("onBillingSetupFinished ${result.responseCode}")
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
          // The BillingClient is ready; reset the backoff delay.
          reconnectMilliseconds = 1000L
          // queryAllProductDetails suspends until both detail queries finish, so purchases are
          // queried only after that; queryAndContinueAllPurchases then runs in its own launched
          // coroutine.
          defaultScope.launch {
            queryAllProductDetails()
            queryAndContinueAllPurchases()
          }
        } else {
          retryBillingServiceWithExpBackoff()
        }
      }
    })
  }

  private suspend fun continueAllPurchases(
    billingResult: BillingResult, unfinishedPurchases: List<Purchase>
  ) {
    Timber.d("continueAllPurchases $billingResult ${billingResult.debugMessage}")
    Timber.d("continueAllPurchases unfinished purchases $unfinishedPurchases")
    // A failed query result is recorded as a breadcrumb and thrown. queryAndContinueAllPurchases
    // catches it, and a failed in-app query also skips the subscription pass of that run.
    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
      val error = exceptionFromResponse(context, billingResult.responseCode)
      FirebaseTelemeter.dropBreadCrumb(error)
      throw error
    }

    // Skip pending purchases and those already acknowledged.
    val purchases =
      unfinishedPurchases.filter {
        it.purchaseState != Purchase.PurchaseState.PENDING &&
          !acknowledgedTokens.contains(it.purchaseToken)}

    acknowledgeAllPurchasedPurchases(purchases)
  }

  /**
   * Builds one receipt per purchase from its first product id and its order id, drops purchases
   * missing either, and sends all receipts in one call. Product type is 2 when the id is in
   * SUBSCRIPTION_PRODUCTS and 1 otherwise. Example: purchases with products [a, b] and [c], where
   * the second has no order id, yield one receipt for a.
   */
  internal suspend fun acknowledgeAllPurchasedPurchases(purchases: List<Purchase>): PurchasesAckResults {
    val userId = currentUserId()
    val receipts = purchases.mapNotNull {
      Timber.d("continue purchase ${it.products}")
      val sku = it.products.firstOrNull()
      val orderId = it.orderId

      if (sku != null && orderId != null)
        PurchaseReceipt(
          uid = userId,
          orderId = orderId,
          productId = sku,
          productType = if(InAppBillingRepository.SUBSCRIPTION_PRODUCTS.contains(sku)) 2 else 1,
          token = it.purchaseToken,
          createTime = it.purchaseTime,
          quantity = it.quantity
        )
      else
        null
    }

    //Optimization, don't call empty network
    if (receipts.isEmpty())
      return PurchasesAckResults()

    Timber.d("verify receipts $receipts")
    val result =  client.verifyPurchaseProduct(PurchaseReceiptList(receipts))

    Timber.d("verifyPurchaseProduct $result")
    // Only tokens the backend reports as successful are cached. The rest stay eligible and are
    // sent again on the next purchase query.
    acknowledgedTokens.addAll(result.successfulTokenIds)

    return result
  }

  /**
   * getOrPut returns one shared instance per id, so observers attached before details arrive still
   * see the later postValue from queryAllProductDetails.
   */
  private fun getProductDetailMLD(product: String): MutableLiveData<ProductDetails> =
    productDetailsMap.getOrPut(product) { MutableLiveData<ProductDetails>() }

  /**
   * Retries the billing service connection with exponential backoff, maxing out at 15 minutes.
   */
  private fun retryBillingServiceWithExpBackoff() {
    // Posts the retry with the current delay, then doubles the delay for the next failure: 1000,
    // 2000, 4000 ms and so on, until 1024000 is cut to 900000. A successful setup resets it to
    // 1000.
    handler.postDelayed(
      { connectToBillingClient() },
      reconnectMilliseconds
    )
    reconnectMilliseconds = Math.min(
      reconnectMilliseconds * 2, 900000L
    )
  }

  /**
   * Chains two mediators. The first picks the offer matching planId and offerId from each details
   * update, and the second emits the formatted price of that offer's last pricing phase. Null
   * details or no matching offer leave the previous value in place.
   */
  override fun getAutoRenewSubscriptionPrice(
    subscriptionId: String,
    planId: String,
    offerId: String?
  ): LiveData<String> {
    val productDetails = getProductDetailMLD(subscriptionId)

    val mediatorOffer = MediatorLiveData<ProductDetails.SubscriptionOfferDetails>().apply {
      addSource(productDetails) { details ->
        findSubscriptionOffer(details ?: return@addSource, planId, offerId)?.let { value = it }
      }
    }

    return MediatorLiveData<String>().apply {
      addSource(mediatorOffer) { offer ->
        offer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice?.let { value = it }
      }
    }
  }

  /**
   * Emits the one-time offer price whenever details for the product arrive. Details without a
   * one-time offer emit nothing.
   */
  override fun getProductPrice(product: String): LiveData<String> {
    val productDetailMLD = getProductDetailMLD(product)

    return MediatorLiveData<String>().apply {
      addSource(productDetailMLD) { productDetails ->
        productDetails?.oneTimePurchaseOfferDetails?.formattedPrice?.let { value = it }
      }
    }
  }

  /**
   * Only starts the connection; product details and purchases are queried once setup reports OK.
   */
  override fun initialize() {
    connectToBillingClient()
  }

  @Throws(BillingException::class)
  override suspend fun launchInAppProductBillingFlow(
    activity: Activity,
    obfuscatedAccountId: String,
    productId: String
  ): PurchaseAckResult {
    // Reads the cached value synchronously, so this throws the exceptionForReason error until
    // queryAllProductDetails has posted details for productId.
    val productDetails = getProductDetailMLD(productId).value
    if (productDetails == null) {
      Timber.e("No product detail! $productId")
      throw exceptionForReason(context, 10, 0)
    }

    val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
      .setProductDetails(productDetails)
      .build()

    val flowParams = BillingFlowParams.newBuilder()
      .setObfuscatedAccountId(obfuscatedAccountId)
      .setProductDetailsParamsList(listOf(productParams))
      .build()

    return launchBillingFlow(activity, productId, flowParams)
  }

  @Throws(BillingException::class)
  override suspend fun launchSubscriptionBillingFlow(
    activity: Activity,
    obfuscatedAccountId: String,
    subscriptionId: String,
    planId: String,
    offerId: String?,
    oldPurchaseToken: String?
  ): PurchaseAckResult {
    val productDetails = getProductDetailMLD(subscriptionId).value
    if (productDetails == null) {
      Timber.e("No product detail! $subscriptionId")
      throw exceptionForReason(context, 10, 0)
    }

    // A subscription needs the chosen offer's token. A plan or offer missing from the details
    // fails the same way as missing details.
    val subscriptionOffer = findSubscriptionOffer(productDetails, planId, offerId)
    if (subscriptionOffer == null) {
      Timber.e("No product detail! $subscriptionId, $planId, $offerId")
      throw exceptionForReason(context, 10, 0)
    }

    val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
      .setProductDetails(productDetails)
      .setOfferToken(subscriptionOffer.offerToken)
      .build()

    Timber.d("Old Purchase token $oldPurchaseToken")
    val builder = BillingFlowParams.newBuilder()
      .setObfuscatedAccountId(obfuscatedAccountId)
      .setProductDetailsParamsList(listOf(productParams))
    // With an old token, the flow replaces that subscription using CHARGE_FULL_PRICE. Without one,
    // it is a plain new subscription.
    if (oldPurchaseToken != null) {
      builder.setSubscriptionUpdateParams(
        BillingFlowParams.SubscriptionUpdateParams
          .newBuilder()
          .setOldPurchaseToken(oldPurchaseToken)
          .setSubscriptionReplacementMode(
            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
          )
          .build()
      )
    }
    return launchBillingFlow(activity, subscriptionId, builder.build())
  }

  private suspend fun launchBillingFlow(
    activity: Activity,
    productId: String,
    params: BillingFlowParams
  ): PurchaseAckResult {
    // A non-OK launch result throws at once and registers no task.
    val billingResult = billingClient.launchBillingFlow(activity, params)
    val responseCode = billingResult.responseCode
    if (responseCode != BillingClient.BillingResponseCode.OK) {
      throw exceptionFromResponse(context, responseCode)
    }
    // Wait for the purchase update of this product.
    val task = CompletableDeferred<PurchaseAckResult>()
    // There is one task per product id. A later flow for the same id replaces the map entry, and
    // the listener completes whichever entry is present.
    purchaseTasks[productId] = task
    return task.await()
  }

  /**
   * Returns at once because the queries and checks run in a launched coroutine. Any exception from
   * continuing purchases is logged there and never reaches the caller.
   */
  internal fun queryAndContinueAllPurchases() {
    defaultScope.launch {
      val unfinishedPurchases =
        billingClient.queryPurchasesAsync(
          QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        )

      val activePurchases =
        billingClient.queryPurchasesAsync(
          QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        )

      try {
        // In-app purchases are handled before subscriptions, in order.
        continueAllPurchases(unfinishedPurchases.billingResult, unfinishedPurchases.purchasesList)
        continueAllPurchases(activePurchases.billingResult, activePurchases.purchasesList)
      } catch (ex: Exception) {
        Timber.e("Failed to continue purchases $ex")
      }
    }
  }

  internal suspend fun queryAllProductDetails() {
    Timber.i(
      "IAP id iap=${InAppBillingRepository.IN_APP_PRODUCTS} sub=${InAppBillingRepository.SUBSCRIPTION_PRODUCTS}"
    )
    val inAppResult = billingClient.queryProductDetails(
      QueryProductDetailsParams.newBuilder()
        .setProductList(
          InAppBillingRepository.IN_APP_PRODUCTS.map {
            QueryProductDetailsParams.Product.newBuilder()
              .setProductId(it)
              .setProductType(BillingClient.ProductType.INAPP)
              .build()
          }
        )
        .build()
    )
    val subscriptionResult = billingClient.queryProductDetails(
      QueryProductDetailsParams.newBuilder()
        .setProductList(
          InAppBillingRepository.SUBSCRIPTION_PRODUCTS.map {
            QueryProductDetailsParams.Product.newBuilder()
              .setProductId(it)
              .setProductType(BillingClient.ProductType.SUBS)
              .build()
          }
        )
        .build()
    )
    Timber.i("IAP inAppResult ${inAppResult.productDetailsList?.size} ${inAppResult.productDetailsList}")
    Timber.i("IAP subscriptionResult ${subscriptionResult.productDetailsList}")

    val inAppCode = inAppResult.billingResult.responseCode
    val subscriptionCode = subscriptionResult.billingResult.responseCode
    // Each product type is published only when its own query succeeded, so a failure of one type
    // still lets the other update.
    if (inAppCode == BillingClient.BillingResponseCode.OK) {
      inAppResult.productDetailsList?.forEach { detail ->
        getProductDetailMLD(detail.productId).postValue(detail)
      }
    }
    if (subscriptionCode == BillingClient.BillingResponseCode.OK) {
      subscriptionResult.productDetailsList?.forEach { detail ->
        getProductDetailMLD(detail.productId).postValue(detail)
      }
    }

    // The response time is the current elapsedRealtime only when both queries returned OK. Any
    // failure stores the fixed negative constant instead.
    productDetailsResponseTime =
      if (inAppCode == BillingClient.BillingResponseCode.OK &&
        subscriptionCode == BillingClient.BillingResponseCode.OK
      ) {
        SystemClock.elapsedRealtime()
      } else {
        -14400000L
      }
  }

  /**
   * queryAndContinueAllPurchases launches separately and handles its own errors. So ERROR comes
   * only from queryAllProductDetails, and LOADED(true) does not wait for purchase checks.
   */
  override fun refresh(hint: DeprecatedLoadState.Hint?) {
    _refreshState.postValue(DeprecatedLoadState.LOADING(hint))
    defaultScope.launch {
      try {
        queryAllProductDetails()
        queryAndContinueAllPurchases()
        _refreshState.postValue(DeprecatedLoadState.LOADED(true))
      } catch (ex: Exception) {
        _refreshState.postValue(DeprecatedLoadState.ERROR(ex))
        Timber.d("failed to refresh $ex")
      }
    }
  }
}
