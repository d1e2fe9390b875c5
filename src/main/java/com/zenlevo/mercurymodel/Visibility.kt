/*
 * Parcelable wrapper around one required invisible flag, which has no default.
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Visibility(
    val invisible: Boolean,
) : Parcelable
