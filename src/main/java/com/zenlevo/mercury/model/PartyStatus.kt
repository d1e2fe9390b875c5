/*
 * Integer constants for the party status, with online as 1 and offline as 2.
 */
package com.zenlevo.mercury.model

object PartyStatus {
    /** 在线 */
    const val ONLINE = 1

    /** 离线 */
    const val OFFLINE = 2
}
