/*
 * Parcelable pair of a name and a version, written and read as two strings in the same order.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class StickerVersion(
    val name: String,
    val version: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(version)
    }

    class Creator : Parcelable.Creator<StickerVersion> {
        /**
         * Reads name then version; a null string in the parcel throws NullPointerException at !!
         * because both fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = StickerVersion(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StickerVersion>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerVersion> = Creator()
    }
}
