/*
 * Parcelable list of Long ids whose toString joins them with commas, e.g. "1,2,3".
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IdList(
    val list: List<Long>
): Parcelable {
    override fun toString(): String {
        return list.joinToString(",")
    }
}
