/*
 * Integer codes for play item error states; 0 means no error.
 */
package com.zenlevo.mercury.model

object PlayItemErrorCode {
    const val NO_ERROR = 0
    const val UNAVAILABLE = 1
    const val OFFLINE = 2
    const val DISABLED = 3
}
