package com.zenlevo.mercury.model

/**
 * Status codes are carried as plain ints. MerchListResult defaults to inActive.
 */
object MerchStatus {
        const val active = 1
        const val inActive = 2
        const val pending = 3
        const val rejected = 4
}
