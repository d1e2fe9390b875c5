/*
 * Parcelable rating summary whose fields all default to null, so any may be absent.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OverallRatingInfo(
    val rating: Float? = null,
    val totalRatingCount: Int? = null,
    val ratingCountList: List<RatingCountInfo>? = null
) : Parcelable
