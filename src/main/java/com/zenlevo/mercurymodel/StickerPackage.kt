/*
 * Serializes a sticker package to a Parcel as three sections in a fixed order: the required zip
 * list, the optional sticker list and the optional group list. Each element is delegated to its
 * own type's writer. Creator reads the sections back in the same order, so reordering or adding a
 * field on one side only would misalign every later read.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class StickerPackage(
    val pkgList: List<StickerZip>,
    val stickerList: List<Sticker>? = null,
    val groupList: List<StickerGroup>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // pkgList is non-null, so it gets no presence flag, only its size ahead of the elements.
        writeInt(pkgList.size)
        for (zip in pkgList) {
            zip.writeToParcel(parcel, flags)
        }
        // Nullable lists are written as a presence flag, then their size and elements.
        if (stickerList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(stickerList.size)
            for (sticker in stickerList) {
                sticker.writeToParcel(parcel, flags)
            }
        }
        if (groupList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(groupList.size)
            for (group in groupList) {
                group.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StickerPackage> {
        override fun createFromParcel(parcel: Parcel): StickerPackage {
            val pkgSize = parcel.readInt()
            val pkgList = ArrayList<StickerZip>(pkgSize).apply {
                repeat(pkgSize) { add(StickerZip.CREATOR.createFromParcel(parcel)) }
            }
            // Each nullable list is decoded as flag 0 giving null, or otherwise a size and that
            // many elements; for example, flag 1 with size 2 yields two Sticker reads.
            val stickerList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Sticker>(size).apply {
                    repeat(size) { add(Sticker.CREATOR.createFromParcel(parcel)) }
                }
            }
            val groupList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<StickerGroup>(size).apply {
                    // Each group reads its own nested sticker list and name, consuming exactly the
                    // values StickerGroup.writeToParcel produced.
                    repeat(size) { add(StickerGroup.CREATOR.createFromParcel(parcel)) }
                }
            }
            return StickerPackage(pkgList, stickerList, groupList)
        }

        override fun newArray(size: Int) = arrayOfNulls<StickerPackage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerPackage> = Creator()
    }
}
