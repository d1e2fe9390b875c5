/*
 * Int codes, starting at 1, for why a role is unavailable.
 */
package com.zenlevo.mercury.model

object RoleUnavailableReason {
    const val  noOwnerShip= 1
    const val permissionPrivate = 2

    const val nftDeletedOrDisabled = 3

    const val roleDisabled = 4
}
