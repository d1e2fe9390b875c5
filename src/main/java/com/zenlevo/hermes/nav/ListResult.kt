/*
 * Wraps a list of Parcelable items as one Parcelable result.
 */
package com.zenlevo.hermes.nav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListResult<T: Parcelable>(val value: List<T>) : Parcelable
