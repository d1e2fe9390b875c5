/*
 * Groups the fields for one host instance: user id, creation time, ids, optional refer links,
 * saved key-value pairs and layer details. Only the nested Refer type is Parcelable; it writes its
 * two strings and reads them back in the same order.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.os.Parcel
import android.os.Parcelable

data class WebHostData(
    val isSpongeKit: Boolean,
    val loggedInUserId: Long,
    val webHostCreatedTime: Long,
    val webHostId: String,
    val layerId: String,
    val refer: Refer?,
    val layerRefer: Refer?,
    val savedStates: List<SavedState>,
    val isLite: Boolean,
    val layerOrder: Int?,
    val backEntryCount: Int?,
    val version: String?
) {
    data class Refer(
        val layerId: String,
        val hopId: String
    ): Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Refer> {
                override fun createFromParcel(parcel: Parcel) = Refer(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Refer>(size)
            }
        }

        /**
         * Reads layerId then hopId, matching writeToParcel's order; a null read throws through the
         * non-null assertions.
         */
        private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(layerId)
            dest.writeString(hopId)
        }
    }

    data class SavedState(
        val key: String,
        val value: String
    )
}
