/*
 * Wraps a list of target uids, held as Long ids, in one object.
 */
package com.zenlevo.mercurymodel

data class CircleInvitedUids(
    val targetUids: List<Long>
)
