/*
 * Holds integer status codes for objects; values are sparse, not sequential.
 */
package com.zenlevo.mercury.model

object ObjectStatus {
    const val OBJECT_OK = 1
    const val OBJECT_DELETED = 10
    const val OBJECT_PENDING = 4
    const val OBJECT_DISABLED = 9
    const val OBJECT_EXPIRED = 14
    const val OBJECT_USED = 13
}
