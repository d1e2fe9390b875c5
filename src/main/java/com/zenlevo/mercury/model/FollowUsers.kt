/*
 * Wraps a single list of Long user ids in one data object.
 */
package com.zenlevo.mercury.model

data class FollowUsers(
    val uidList: List<Long>
)
