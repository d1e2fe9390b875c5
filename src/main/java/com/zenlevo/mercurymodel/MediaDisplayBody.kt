/*
 * Carries a list of Media items and a position in it across an Android Parcel. The writer puts
 * down the item count, each item, then the position, and Creator reads them back in that same
 * order, so both sides must change together.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class MediaDisplayBody(
        val mediaList: List<Media>,
        val position: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written as its size followed by each element
        parcel.writeInt(mediaList.size)
mediaList.forEach {
    it.writeToParcel(parcel, flags)
}
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaDisplayBody> = Creator()
    }

    class Creator : Parcelable.Creator<MediaDisplayBody> {
        override fun createFromParcel(parcel: Parcel): MediaDisplayBody {
            val size = parcel.readInt()
            val list = ArrayList<Media>(size)
            repeat(size) {
                // Each item is rebuilt by Media.CREATOR, which must read exactly what its
                // writeToParcel wrote, or the position read after the loop comes from the wrong
                // bytes.
                list.add(Media.CREATOR.createFromParcel(parcel))
            }
            return MediaDisplayBody(list, parcel.readInt())
        }

        override fun newArray(size: Int): Array<MediaDisplayBody?> {
            return arrayOfNulls(size)
        }
    }

}
