/*
 * A plain data class holding a list of invited uids, with no Parcel support.
 */
package com.zenlevo.mercurymodel

data class InvitedUids(
    val invitedUids: List<Long>
)
