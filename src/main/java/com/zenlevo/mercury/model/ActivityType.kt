/*
 * Parcelable wrapper for one activity type code, generated through Parcelize.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityType(
    val activityType: Int,
) : Parcelable
