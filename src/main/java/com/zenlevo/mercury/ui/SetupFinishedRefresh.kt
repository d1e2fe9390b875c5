/*
 * Queries all product details, then all purchases, and a failure in the first skips the second.
 */
package com.zenlevo.mercury.ui

class SetupFinishedRefresh internal constructor(
    private val impl: InAppBillingRepositoryImpl,
) {

    suspend operator fun invoke() {
        impl.queryAllProductDetails()
        impl.queryAndContinueAllPurchases()
    }
}
