/*
 * Parcelable holder for a list of target uids, passable between Android components.
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FavouriteFollowingRequest(val targetUids: List<Long>): Parcelable
