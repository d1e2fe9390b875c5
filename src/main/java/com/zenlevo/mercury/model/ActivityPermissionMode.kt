/*
 * Integer codes separating activities that need approval from open ones.
 */
package com.zenlevo.mercury.model

object ActivityPermissionMode {
    const val APPROVAL_REQUIRED = 1
    const val OPEN = 2
}
