/*
 * Holds a profile frame record with optional media and metadata and lets it travel as a
 * Parcelable. writeToParcel writes the id and name directly, then each nullable field as an int
 * presence flag (0 absent, 1 present) followed by its value when present. The Parcel constructor
 * reads that same sequence in the same order, so the two must be changed together. CREATOR
 * rebuilds instances through that constructor.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class ProfileFrame(
    val profileFrameId: Long = 0L,
    val name: String? = null,
    val preview: Media? = null,
    val profileFrameParentId: Long? = null,
    val profileFrameParentType: Int? = null,
    val res: Media? = null,
    val customizedPreview: Boolean? = null,
    val createdTime: Long? = null
) : Parcelable {

    /**
     * Order must match writeToParcel exactly; a flag of 0 consumes no value, so one misordered
     * field shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.let { Media.CREATOR.createFromParcel(it) } else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.let { Media.CREATOR.createFromParcel(it) } else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun toString(): String {
        return "ProfileFrame(profileFrameId=$profileFrameId, name=$name, preview=$preview, profileFrameParentId=$profileFrameParentId, profileFrameParentType=$profileFrameParentType, res=$res, customizedPreview=$customizedPreview, createdTime=$createdTime)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(profileFrameId)
        parcel.writeString(name)
        if(preview == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The media writes itself inline with no class name, which is why the reader calls
            // Media.CREATOR directly.
            preview.writeToParcel(parcel, flags)
        }

        if(profileFrameParentId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(profileFrameParentId)
        }

        if(profileFrameParentType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(profileFrameParentType)
        }

        if(res == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            res.writeToParcel(parcel, flags)
        }

        if(customizedPreview == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean becomes an int after its flag, so false is written as 1 then 0 and true
            // as 1 then 1.
            parcel.writeInt(if (customizedPreview) 1 else 0)
        }

        if(createdTime == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(createdTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileFrame> {
        override fun createFromParcel(parcel: Parcel): ProfileFrame {
            return ProfileFrame(parcel)
        }

        override fun newArray(size: Int): Array<ProfileFrame?> {
            // Returns an array of the requested size filled with nulls.
            return Array(size) { null }
        }
    }

}
