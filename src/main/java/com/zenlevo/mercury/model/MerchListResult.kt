/*
 * Wraps one merch status code, defaulting to MerchStatus.inActive (2), and parcels it as a single
 * int.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class MerchListResult(
        val merchStatus: Int = MerchStatus.inActive
) : Parcelable {
        /**
         * This is the only value written, so createFromParcel reads back exactly one int by
         * position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(merchStatus)
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<MerchListResult> {
                override fun createFromParcel(parcel: Parcel) = MerchListResult(
                        parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<MerchListResult>(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MerchListResult> = Creator()
        }
}
