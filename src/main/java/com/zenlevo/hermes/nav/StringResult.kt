/*
 * Wraps a single string as a Parcelable so it can be carried in a Parcel or Bundle.
 */
package com.zenlevo.hermes.nav

import android.os.Parcel
import android.os.Parcelable

data class StringResult(val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<StringResult> {
        override fun createFromParcel(parcel: Parcel): StringResult {
            // The !! throws if the string read at this position is null.
            return StringResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StringResult?> {
            return arrayOfNulls(size)
        }
    }
}
