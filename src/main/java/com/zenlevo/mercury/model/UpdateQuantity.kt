/*
 * Holds a required available count and carries it across Parcels as one long value.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

class UpdateQuantity(val available: Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Non-null, so no presence flag is written. The Parcel holds only this one long.
        parcel.writeLong(available)
    }

    class Creator : Parcelable.Creator<UpdateQuantity> {
        override fun createFromParcel(parcel: Parcel): UpdateQuantity {
            return UpdateQuantity(parcel.readLong())
        }

        override fun newArray(size: Int): Array<UpdateQuantity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateQuantity> = Creator()
    }
}
