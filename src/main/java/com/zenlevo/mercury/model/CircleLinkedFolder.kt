/*
 * Pairs a list of circle ids with a list of CircleFolder entries. Each list is parceled as a count
 * followed by its items, ids first and then folders. Neither list can be null, so an empty list is
 * written as a count of 0 and read back empty.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class CircleLinkedFolder(
        val circleIds: List<Long> = listOf(),
        val folders: List<CircleFolder> = listOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(circleIds.size)
            circleIds.forEach {
                writeLong(it)
            }
            writeInt(folders.size)
            folders.forEach {
                // Folders are written with no class name or null flag, so CircleFolder's creator
                // must read exactly what its writeToParcel writes.
                it.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<CircleLinkedFolder> {
        override fun createFromParcel(parcel: Parcel): CircleLinkedFolder {
            val circleIdCount = parcel.readInt()
            // The count sizes the list up front; the ints 2, 10, 11 give circleIds [10, 11].
            val circleIds = ArrayList<Long>(circleIdCount)
            repeat(circleIdCount) {
                circleIds.add(parcel.readLong())
            }
            val folderCount = parcel.readInt()
            val folders = ArrayList<CircleFolder>(folderCount)
            repeat(folderCount) {
                folders.add(CircleFolder.CREATOR.createFromParcel(parcel))
            }
            return CircleLinkedFolder(circleIds, folders)
        }

        override fun newArray(size: Int) = arrayOfNulls<CircleLinkedFolder>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleLinkedFolder> = Creator()
    }
}
