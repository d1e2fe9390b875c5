/*
 * Models a sticker reaction on an object and carries it through a Parcel with hand-written code.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order. The two nullable Booleans each take a presence int, plus a value int
 * when they are present.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Sticker

data class CommonReaction(
    val createdTime: Long = 0,
    val objectId: Long = 0,
    val objectType: Int = 0,
    val stickerId: Long = 0,
    val sticker: Sticker? = null,
    val reacted: Boolean? = null,
    val count: Int = 0,
    val justAddTimeMs: Long = 0,
    val originReacted: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonReaction> = object : Parcelable.Creator<CommonReaction> {
            override fun newArray(size: Int): Array<CommonReaction?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): CommonReaction {
                // The arguments must match writeToParcel's order exactly. Each nullable Boolean
                // reads a presence int first: 0 gives null without reading further. Otherwise a
                // second int is read, and a nonzero value means true. For example, reacted=false
                // is read back from 1, 0.
                return CommonReaction(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readParcelable(CommonReaction::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(createdTime)
        dest.writeLong(objectId)
        dest.writeInt(objectType)
        dest.writeLong(stickerId)
        // A null sticker is allowed here and comes back as null from readParcelable.
        dest.writeParcelable(sticker, flags)
        // Nullable booleans: a 0/1 presence marker, then the value
        if (reacted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (reacted) 1 else 0)
        }
        // The count and justAddTimeMs fields sit between the two nullable flags, so the reader
        // must consume reacted's one or two ints before reading them.
        dest.writeInt(count)
        dest.writeLong(justAddTimeMs)
        if (originReacted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (originReacted) 1 else 0)
        }
    }
}
