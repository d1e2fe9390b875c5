/*
 * Groups transfer order status codes as compile-time int constants.
 */
package com.zenlevo.mercury.model

import androidx.annotation.Keep

@Keep
object TransferOrderStatus {
    const val WAITING_TO_START = -1
    const val PENDING = 1
    const val RETURN = 3
    const val DONE = 4
}
