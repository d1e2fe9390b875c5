/*
 * Holds one collection entry with its cover, author and bubble styling, and flattens it into a
 * Parcel for passing between Android components. writeToParcel and the private parcel constructor
 * must keep the same field order and the same null convention. Nullable numbers and the author are
 * written as a 0 flag when absent, or as a nonzero flag followed by the value. Media fields go
 * through writeParcelable, which records nullness itself.
 */
package com.zenlevo.mercury.model

import parcelhelpers.ParcelWriter

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Media

data class UserCollection(val objectId: Long = 0,
                          val cover: Media? = null,
                          val objectType: Int? = null,
                          val pos: Int? = null,
                          val uid: Long? = null,
                          val authorName: String? = null,
                          val title: String? = null,
                          val author: NFTRole? = null,
                          val isProto: Boolean = false,
                          val bubbleRes: Media? = null,
                          val bubbleTextColor: String? = null,
                          val version: Int? = null) : Parcelable {

    /**
     * Falls back to 1 when no version was sent, so a null version reads as 1 and a version of 3
     * stays 3.
     */
    val safeEdition: Int
        get() = version ?: 1

    /**
     * Kotlin evaluates these arguments left to right, so each readInt flag is consumed just before
     * the value it guards; reordering the arguments would misalign every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(UserCollection::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NFTRole.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readParcelable(UserCollection::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(objectId)
        dest.writeParcelable(cover, flags)
        // The reader expects a nonzero flag int and then the value, so writeInteger must write
        // that pair in that order.
        if (objectType == null) dest.writeInt(0) else ParcelWriter.writeInteger(dest, 1, objectType)
        if (pos == null) dest.writeInt(0) else ParcelWriter.writeInteger(dest, 1, pos)
        if (uid == null) dest.writeInt(0) else ParcelWriter.writeLong(dest, 1, uid)
        dest.writeString(authorName)
        dest.writeString(title)
        if (author == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            author.writeToParcel(dest, flags)
        }
        // The Boolean travels as an int, 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isProto) 1 else 0)
        dest.writeParcelable(bubbleRes, flags)
        dest.writeString(bubbleTextColor)
        if (version == null) dest.writeInt(0) else ParcelWriter.writeInteger(dest, 1, version)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UserCollection> {
            override fun createFromParcel(parcel: Parcel) = UserCollection(parcel)
            override fun newArray(size: Int) = arrayOfNulls<UserCollection>(size)
        }
    }
}
