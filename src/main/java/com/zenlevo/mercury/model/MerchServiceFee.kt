/*
 * Holds net proceed, service fee and optional creator fee strings plus an optional creator fee
 * percentage, and parcels them in field order for Creator to read back.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

class MerchServiceFee(val netProceed: String, val serviceFee: String, val creatorFee: String? = null, val creatorFeePercentage: Int? = null) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(netProceed)
                dest.writeString(serviceFee)
                dest.writeString(creatorFee)
                // writeInt cannot carry null, so a 1 flag comes before the value: 15 writes 1 then
                // 15, while null writes only 0.
                if (creatorFeePercentage != null) {
                        dest.writeInt(1)
                        dest.writeInt(creatorFeePercentage)
                } else {
                        dest.writeInt(0)
                }
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<MerchServiceFee> {
                /**
                 * The !! on the first two strings holds because those fields are non-null when
                 * written; creatorFee may come back null from readString.
                 */
                override fun createFromParcel(parcel: Parcel) =
                        MerchServiceFee(
                                netProceed = parcel.readString()!!,
                                serviceFee = parcel.readString()!!,
                                creatorFee = parcel.readString(),
                                creatorFeePercentage = if (parcel.readInt() == 0) null else parcel.readInt()
                        )

                override fun newArray(size: Int) = arrayOfNulls<MerchServiceFee>(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MerchServiceFee> = Creator()
        }
}
