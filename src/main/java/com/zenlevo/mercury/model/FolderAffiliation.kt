/*
 * Carries a circle id with optional folder ids, optional folder objects and an optional membership
 * level, and moves them across Android Parcels in a fixed order. Before each nullable field the
 * writer puts an int marker, 0 for absent and 1 for present, and list sections add a size int
 * before their items. Folder objects are written inline through CircleFolder's own writeToParcel,
 * so the reader calls CircleFolder.CREATOR directly at the same spot.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class FolderAffiliation(
        val circleId: Long = 0,
        val folderIdList: List<Long>? = null,
        val folderList: List<CircleFolder>? = null,
        val requiredMembershipLevel: Int? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(circleId)
        // folderIdList = [4, 9] writes 1, 2, 4L, 9L, while null writes just 0.
        folderIdList?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            for (string in this) dest.writeLong(string)
        } ?: dest.writeInt(0)
        folderList?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            for (string in this) string.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        requiredMembershipLevel?.apply { dest.writeInt(1); dest.writeInt(this) }
                ?: dest.writeInt(0)
    }



    class Creator : Parcelable.Creator<FolderAffiliation> {
        override fun createFromParcel(parcel: Parcel): FolderAffiliation {
            val circleId = parcel.readLong()
            val stringList = if (parcel.readInt() == 0) null else mutableListOf<Long>().apply {
                // The count is read once when the range is built, then one long per pass.
                for (i in 0 until parcel.readInt()) {
                    add(parcel.readLong())
                }
            }
            val folderList = if (parcel.readInt() == 0) null else mutableListOf<CircleFolder>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(CircleFolder.CREATOR.createFromParcel(parcel) ?: continue)
                }
            }
            // The membership level is read last, matching the final section written by
            // writeToParcel.
            val membershipLevel = if (parcel.readInt() == 0) null else parcel.readInt()
            return FolderAffiliation(circleId, stringList, folderList, membershipLevel)
        }

        override fun newArray(size: Int): Array<FolderAffiliation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
