// Stand-in for the Google Play Billing library's Kotlin extensions (billing-ktx, not served by
// Maven Central): the suspending queries over the stand-in BillingClient, which answers
// BILLING_UNAVAILABLE with nothing bought and no products.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(params) { billingResult, purchases -> cont.resume(PurchasesResult(billingResult, purchases)) }
    }

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { cont ->
        queryProductDetailsAsync(params) { billingResult, details -> cont.resume(ProductDetailsResult(billingResult, details)) }
    }
