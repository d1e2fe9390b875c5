package com.zenlevo.mercury.ui

import AppLog.DebugLog

class RefreshAllProductDetails internal constructor(private val impl: InAppBillingRepositoryImpl) {
    suspend operator fun invoke() {
        try {
            impl.queryAllProductDetails()
        } catch (e: Exception) {
            DebugLog.d("failed to refresh $e")
        }
    }
}
