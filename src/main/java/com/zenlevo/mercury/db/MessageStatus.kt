/*
 * Integer codes for a message's delivery state; Reaction starts at DEFAULT.
 */
package com.zenlevo.mercury.db

object MessageStatus {
    const val DEFAULT = 0
    const val PENDING_ATTACHMENT = 1
    const val ATTACHMENT_FAILED = 2
    const val PENDING_ACK = 3
    const val PENDING_CONNECTION = 4
    const val SENDING_ERROR = 5
    const val SENDING_PERMISSION_ERROR = 6
}
