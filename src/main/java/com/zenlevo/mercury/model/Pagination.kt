/*
 * Parcelable paging state: previous and next page tokens and a total, all nullable.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pagination(
    val prevPageToken: String? = null,
    val nextPageToken: String? = null,
    val total: Int? = null
) : Parcelable
