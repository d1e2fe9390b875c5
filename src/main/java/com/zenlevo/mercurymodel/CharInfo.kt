/*
 * Parcelable key/value pair with an optional gender Int; writeToParcel and CREATOR use the same
 * field order, with a flag int before gender so a null gender survives the round trip.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class CharInfo(
        val key: String = "",
        val value: String = "",
        val gender: Int? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        // A leading 0/1 marks whether a gender value follows
        if (gender == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(gender)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharInfo> {
        override fun createFromParcel(parcel: Parcel): CharInfo {
            return CharInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }
        override fun newArray(size: Int): Array<CharInfo?> {
            return arrayOfNulls(size)
        }
    }
}
