/*
 * Flattens an object id, an optional type and a FolderAffiliation into a Parcel in a fixed order:
 * id, presence flag, type when present, then the affiliation's own fields. The read and write
 * paths must keep that order in step.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class CircleContentAffiliation(
    val objectId: Long,
    val objectType: Int?,
    val affiliation: FolderAffiliation
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleContentAffiliation> = object : Parcelable.Creator<CircleContentAffiliation> {
            override fun createFromParcel(parcel: Parcel): CircleContentAffiliation {
                return CircleContentAffiliation(
                    parcel.readLong(),
                    when (parcel.readInt()) {
                        // A 0 flag means no type int was written, so nothing more is read for it;
                        // any other flag reads the next int.
                        0 -> null
                        else -> parcel.readInt()
                    },
                    FolderAffiliation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CircleContentAffiliation?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(objectId)
        when (objectType) {
            // A type of 3 becomes the ints 1 and 3, while null becomes a single 0.
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(objectType)
            }
        }
        // The affiliation goes last, matching the FolderAffiliation.CREATOR call that ends
        // createFromParcel.
        affiliation.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0
}
