/*
 * Refreshes all product details through impl, logging any exception at debug level instead of
 * passing it on.
 */
package com.zenlevo.mercury.ui

import timber.log.Timber

class RefreshAllProductDetails internal constructor(private val impl: InAppBillingRepositoryImpl) {
    suspend operator fun invoke() {
        try {
            impl.queryAllProductDetails()
        } catch (e: Exception) {
            Timber.d("failed to refresh $e")
        }
    }
}
