/*
 * Parcelable visitor counts and visit mode; every field is nullable and defaults to null.
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserVisitorInfo(
    val totalViewCount: Int? = null,
    val unreadViewCount: Int? = null,
    val userProfileVisitMode: Int? = null
) : Parcelable
