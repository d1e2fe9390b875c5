/*
 * Carries a match's uid and four optional text fields across a Parcel. writeToParcel and the
 * private constructor handle them in the same order: uid, tag, tagLine, purpose, zodiac.
 */
package com.zenlevo.mercury.model

import parcelhelpers.ParcelWriter
import android.os.Parcel
import android.os.Parcelable

data class MatchMessageInfo(
    val uid:Long? = null,
    val tag: String? = null,
    val tagLine: String? = null,
    val purpose:String? = null,
    val zodiac: String? = null
) : Parcelable {

    /**
     * A leading int of 0 means uid is null, and any other value must be followed by the long.
     */
    private constructor(parcel: Parcel): this(
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(uid == null) dest.writeInt(0)
        else ParcelWriter.writeLong(dest, 1, uid)
        // Strings need no separate flag, since Parcel.writeString and readString carry null
        // themselves.
        dest.writeString(tag)
        dest.writeString(tagLine)
        dest.writeString(purpose)
        dest.writeString(zodiac)
    }

    companion object CREATOR : Parcelable.Creator<MatchMessageInfo> {
        override fun createFromParcel(parcel: Parcel): MatchMessageInfo {
            return MatchMessageInfo(parcel)
        }

        override fun newArray(size: Int): Array<MatchMessageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
