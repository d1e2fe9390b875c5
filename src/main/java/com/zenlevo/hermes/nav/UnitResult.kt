/*
 * Provides a Parcelable singleton that carries no data.
 */
package com.zenlevo.hermes.nav

import android.os.Parcel
import android.os.Parcelable

object UnitResult: Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single placeholder int, which createFromParcel reads back so that writes and
        // reads stay balanced.
        dest.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<UnitResult> = object: Parcelable.Creator<UnitResult> {
        override fun createFromParcel(parcel: Parcel): UnitResult {
            parcel.readInt()
            // Always returns the same singleton object.
            return UnitResult
        }

        override fun newArray(size: Int): Array<UnitResult?> {
            return arrayOfNulls(size)
        }
    }
}
