/*
 * Carries the settings of one mint request and converts them to and from an Android Parcel so the
 * object can travel in Intents or Bundles. writeToParcel writes the fields in a fixed order, and
 * the nested Creator reads them back in that same order. Any field that is added, removed or
 * reordered must change on both sides, or every later value is misread. The platform looks up the
 * CREATOR companion field to rebuild instances.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except fastMint is nullable and defaults to null, so a partly filled request can
 * still be built and parcelled.
 */
data class MintNFT(
    val chainType: Int? = null,
    val contractType: String? = null,
    val mintServiceType: Int? = null,
    val orderedServiceCount: Int? = null,
    val paymentPassword: String? = null,
    val supply: Int? = null,
    val serialNumber: String? = null,
    val couponIdList: List<Long>? = null,
    val enableCreatorFee: Boolean? = null,
    val useOptionService: Boolean? = null,
    val creatorFeePercent: Int? = null,
    val fastMint: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are prefixed with a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (chainType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chainType)
        }
        // Strings carry no presence flag because Parcel.writeString encodes null itself.
        dest.writeString(contractType)
        if (mintServiceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mintServiceType)
        }
        if (orderedServiceCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderedServiceCount)
        }
        dest.writeString(paymentPassword)
        if (supply == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(supply)
        }
        dest.writeString(serialNumber)
        if (couponIdList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is written as its size followed by each id, so [5, 9] is written as 1, 2,
            // 5, 9.
            dest.writeInt(couponIdList.size)
            for (couponId in couponIdList) {
                dest.writeLong(couponId)
            }
        }
        if (enableCreatorFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean is stored as int 1 or 0 after its presence flag, so a non-null false is
            // written as two ints: 1, 0.
            dest.writeInt(if (enableCreatorFee) 1 else 0)
        }
        if (useOptionService == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (useOptionService) 1 else 0)
        }
        if (creatorFeePercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(creatorFeePercent)
        }
        // fastMint is non-nullable, so it gets no presence flag.
        dest.writeInt(if (fastMint) 1 else 0)
    }

    class Creator : Parcelable.Creator<MintNFT> {
        override fun createFromParcel(parcel: Parcel): MintNFT {
            // Each read takes the flag first, and the value itself is read only when the flag is
            // non-zero.
            val chainType = if (parcel.readInt() == 0) null else parcel.readInt()
            val contractType = parcel.readString()
            val mintServiceType = if (parcel.readInt() == 0) null else parcel.readInt()
            val orderedServiceCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val paymentPassword = parcel.readString()
            val supply = if (parcel.readInt() == 0) null else parcel.readInt()
            val serialNumber = parcel.readString()
            val couponIdList: ArrayList<Long>?
            if (parcel.readInt() == 0) {
                couponIdList = null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized with the count from the stream and filled with that many
                // longs, so a zero count gives an empty list rather than null.
                couponIdList = ArrayList(size)
                repeat(size) {
                    couponIdList.add(parcel.readLong())
                }
            }
            // Any non-zero int after the flag is read as true.
            val enableCreatorFee = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val useOptionService = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val creatorFeePercent = if (parcel.readInt() == 0) null else parcel.readInt()
            val fastMint = parcel.readInt() != 0
            return MintNFT(
                chainType, contractType, mintServiceType, orderedServiceCount, paymentPassword, supply,
                serialNumber, couponIdList, enableCreatorFee, useOptionService, creatorFeePercent, fastMint
            )
        }

        override fun newArray(size: Int): Array<MintNFT?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MintNFT> = Creator()
    }
}
