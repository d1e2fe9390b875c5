/*
 * Pairs an optional key with an optional value and writes both to a Parcel as two consecutive
 * strings.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class KeyValue(
    val key: String? = null,
    val value: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<KeyValue> {
        override fun createFromParcel(parcel: Parcel): KeyValue {
            // Reads the key before the value to match the write order. A null passed to
            // writeString comes back from readString as null.
            return KeyValue(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<KeyValue?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }
}
