/*
 * Moves a sticker group across an Android Parcel. writeToParcel writes the optional sticker list
 * first and the name second, and Creator reads them back in that same order, so both sides must
 * change together. Each element is handled by Sticker's own writer and Sticker.CREATOR.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class StickerGroup(
    val stickerList: List<Sticker>? = null,
    val name: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A nullable list is written as a presence flag, then its size and elements.
        if (stickerList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(stickerList.size)
            for (sticker in stickerList) {
                sticker.writeToParcel(parcel, flags)
            }
        }
        writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StickerGroup> {
        override fun createFromParcel(parcel: Parcel): StickerGroup {
            // A flag of 0 restores null; any other value means a size follows. For example, an
            // empty list writes 1 then 0, and it reads back as an empty list rather than null.
            val stickerList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Sticker>(size).apply {
                    repeat(size) { add(Sticker.CREATOR.createFromParcel(parcel)) }
                }
            }
            return StickerGroup(stickerList, parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<StickerGroup>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerGroup> = Creator()
    }
}
