/*
 * Wraps a single amount string as a Parcelable, written and read as one string slot.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class PurchaseToken(val amount: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseToken> {
            // Reads back the one string that writeToParcel wrote. The !! throws if that slot holds
            // null.
            override fun createFromParcel(parcel: Parcel): PurchaseToken {
                return PurchaseToken(
                    amount = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PurchaseToken?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(amount)
    }

}
