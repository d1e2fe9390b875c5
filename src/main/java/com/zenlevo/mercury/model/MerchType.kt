package com.zenlevo.mercury.model

/**
 * Type codes are carried as plain ints, and no zero value is defined.
 */
object MerchType {
        const val Normal = 1
        const val Free = 2
}
