/*
 * Settles the waiting tasks in impl.purchaseTasks, keyed by product id, from one billing result. A
 * non-OK code becomes an exception that is logged as a breadcrumb and fails the tasks of the
 * reported products, or every task when none are reported. An OK code acknowledges purchased
 * entries through impl and completes their tasks with DONE, and completes the tasks of pending
 * entries with PENDING. Each settled task is removed from the map, so a later result finds no task
 * for that product.
 */
package com.zenlevo.mercury.ui

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.zenlevo.mercury.telemetry.FirebaseTelemeter
import com.zenlevo.mercury.wallet.PurchaseAckResult

class ReconcilePurchases internal constructor(
    private val responseCode: Int,
    private val purchases: List<Purchase>?,
    private val impl: InAppBillingRepositoryImpl,
) {

    suspend operator fun invoke() {
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            val exceptionFromResponse =
                exceptionFromResponse(context = impl.context, code = responseCode)
            FirebaseTelemeter.dropBreadCrumb(exceptionFromResponse)
            purchases?.apply {
                val productIdsToProcess =
                    this
                        .flatMap { it.products }
                // A list whose purchases name no products, including an empty list, is treated
                // like a null list.
                if (productIdsToProcess.isNotEmpty()) {
                    productIdsToProcess.forEach { productNames ->
                        impl.purchaseTasks[productNames]?.completeExceptionally(exception = exceptionFromResponse)
                        impl.purchaseTasks.remove(key = productNames)
                    }
                } else {
                    // No product ids to match: fail every pending task
                    impl.purchaseTasks.values.forEach { task ->
                        task.completeExceptionally(exception = exceptionFromResponse)
                    }
                    impl.purchaseTasks.clear()
                }
            } ?: run {
                impl.purchaseTasks.values.forEach { task ->
                    task.completeExceptionally(exception = exceptionFromResponse)
                }
                impl.purchaseTasks.clear()
            }
        } else {
            val successfulPurchases = purchases ?: emptyList()

            // Purchases in any state other than PURCHASED or PENDING are grouped but never read,
            // so their tasks stay in the map.
            val grouped = successfulPurchases.groupBy { purchase -> purchase.purchaseState }

            val confirmedPurchases = grouped[Purchase.PurchaseState.PURCHASED] ?: emptyList()
            try {
                val ackResults = impl.acknowledgeAllPurchasedPurchases(confirmedPurchases)
                // Only ids that the acknowledgement reports as successful are completed, and DONE
                // carries the mismatched user info for that id, or null when none matches.
                ackResults.successfulProductIds.mapNotNull { productId ->
                    impl.purchaseTasks.get(productId)?.let { task ->
                        task.complete(
                            value = PurchaseAckResult.DONE(
                                ackResults.mismatchedUserInfoList
                                    .find { it.productId == productId },
                            ),
                        )
                        impl.purchaseTasks.remove(productId)
                    }
                }
            } catch (e: Exception) {
                // If acknowledgement throws, the tasks of every product in every confirmed
                // purchase fail with that exception, and pending purchases below are still
                // handled.
                val productIdsToProcess = confirmedPurchases
                    .flatMap { it.products }

                productIdsToProcess.forEach { productId ->
                    impl.purchaseTasks.get(key = productId)?.completeExceptionally(exception = e)
                    impl.purchaseTasks.remove(key = productId)
                }
            }

            // Pending purchases are not acknowledged, and their tasks complete with PENDING.
            val pendingPurchases = grouped[Purchase.PurchaseState.PENDING] ?: emptyList()
            val productIdsToProcess =
                pendingPurchases.flatMap { it.products }
            productIdsToProcess.forEach { productId ->
                impl.purchaseTasks.get(key = productId)
                    ?.complete(value = PurchaseAckResult.PENDING)
                impl.purchaseTasks.remove(key = productId)
            }
        }
    }
}
