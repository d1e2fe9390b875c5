/*
 * Describes a tag with a name, title, optional Style and status. It implements ModelObject by
 * deriving its uid, unique id and path from tagId. It serializes as a Parcelable, writing the
 * Style as a nested parcel behind a presence flag, and the reader must consume fields in the same
 * sequence as writeToParcel.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val tagName: String? = null,
    val style: Style? = null,
    val tagId: Long = 0,
    val title: String? = null,
    override val status: Int = 1
) : ModelObject, Parcelable {

    override val uid: Long
        get() = tagId

    /**
     * Fixed at 1 for every tag, whatever the status field holds.
     */
    override val contentStatus: Int
        get() = 1

    override val objectUniqueId: Long
        get() = uid

    /**
     * Built from tagId through uid and objectUniqueId. For example, tagId 42 gives "tag/42".
     */
    override val objectPath: String
        get() = "tag/$objectUniqueId"

    companion object {

        const val MAX_LENGTH = 30

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag>{
            override fun createFromParcel(source: Parcel) = with(source) {
                // Field order must mirror writeToParcel. Style is read inline from the same parcel
                // only when its preceding flag is non-zero.
                Tag(
                    readString(),
                    if (readInt() == 0) null else Style.CREATOR.createFromParcel(source),
                    readLong(),
                    readString(),
                    readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Tag>(size)
        }
    }

    /**
     * Integer codes for tag kinds. Tag itself holds no field that stores one.
     */
    object Type {

        const val NORMAL = 1
        const val CATEGORY = 2
        const val EVENT = 3
        const val SCHOOL = 4
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagName)
        // A null Style is encoded as a single 0. Otherwise 1 is written, followed by the Style's
        // own four strings.
        if (style == null) dest.writeInt(0) else {
            dest.writeInt(1)
            style.writeToParcel(dest, flags)
        }
        dest.writeLong(tagId)
        dest.writeString(title)
        dest.writeInt(status)
    }
}
