/*
 * Integer codes for a token link's progress, from PENDING 1 to FAILED 4.
 */
package com.zenlevo.mercury.model

object TokenLinkStatus {
    const val PENDING = 1
    const val PROGRESSING = 2
    const val COMPLETED = 3
    const val FAILED = 4
}
