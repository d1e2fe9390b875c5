/*
 * Parcelable zip entry whose width, height, path and url are written and read in that fixed order:
 * two ints, then two strings.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class StickerZip(
    val width: Int,
    val height: Int,
    val path: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(width)
        writeInt(height)
        writeString(path)
        writeString(url)
    }

    class Creator : Parcelable.Creator<StickerZip> {
        /**
         * Argument order matches writeToParcel; a null path or url read from the parcel throws
         * NullPointerException at !!.
         */
        override fun createFromParcel(parcel: Parcel) = StickerZip(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StickerZip>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerZip> = Creator()
    }
}
