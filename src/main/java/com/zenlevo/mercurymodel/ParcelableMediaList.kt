/*
 * Carries a list of Media through a Parcel. The size is written first, then each item in order,
 * and reading calls Media's creator once per counted item.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class ParcelableMediaList(val list: List<Media>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMediaList> = Creator()
    }

    class Creator : Parcelable.Creator<ParcelableMediaList> {
        override fun newArray(size: Int) = arrayOfNulls<ParcelableMediaList>(size)

        override fun createFromParcel(source: Parcel): ParcelableMediaList = ParcelableMediaList(
            MutableList(source.readInt()) {
                Media.CREATOR.createFromParcel(source)
            }
        )

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach { media ->
            media.writeToParcel(dest, flags)
        }
    }
}
