/*
 * Parcelable request rating an object by its id, with an optional comment.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddRatingRequest(
    val rating: Float,
    val objectId: Long,
    val commentText: String? = null
) : Parcelable
