/*
 * Holds an optional amount string and implements Parcelable by hand, so it can cross Android
 * parcels as that one field.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class SwapVolumeResponse(
    val amount: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SwapVolumeResponse> {

            // Reads the one string that writeToParcel wrote; a null amount comes back as null.
            override fun createFromParcel(source: Parcel): SwapVolumeResponse {
                return SwapVolumeResponse(amount = source.readString())
            }

            override fun newArray(size: Int): Array<SwapVolumeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
