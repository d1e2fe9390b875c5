/*
 * Integer codes for account kinds, with no values between 4 and 10.
 */
package com.zenlevo.mercury.ui.common

object AccountType {
    const val DEFAULT_ACCOUNT = 1
    const val STORE_ACCOUNT = 2
    const val EXTERNAL = 3
    const val LEGACY_REGULAR_ACCOUNT = 4
    const val CASH_ACCOUNT = 10
}
