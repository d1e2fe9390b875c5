/*
 * Optional latitude, longitude and string-keyed address map, parceled through code that @Parcelize
 * generates.
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: Map<String, String>? = null,
) : Parcelable
