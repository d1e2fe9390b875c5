/*
 * Holds up to seven optional price bounds (coin and diamond maxima and minima, an official price,
 * and in-store maxima) and flattens them into a Parcel. Each field goes out as an int presence
 * flag, 0 for null and 1 otherwise, followed by the PriceInfo body when present, and Creator reads
 * them back in the same fixed order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class, not a data class, so equals compares references and there is no copy;
 * every field defaults to null.
 */
class MerchPriceLimit(

        val maxCoinPrice: PriceInfo? = null,
        val maxDiamondPrice: PriceInfo? = null,

        val minCoinPrice: PriceInfo? = null,
        val minDiamondPrice: PriceInfo? = null,

        val officialPrice: PriceInfo? = null,

        val maxCoinPriceInStore: PriceInfo? = null,

        val maxDiamondPriceInStore: PriceInfo? = null
) : Parcelable {

        /**
         * The field order here is the wire format: the seven blocks must line up one for one with
         * the seven flag reads in createFromParcel, or every later field is read from the wrong
         * offset.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Example: if maxCoinPrice is null and maxDiamondPrice is set, this writes 0, then
                // 1, followed by that PriceInfo's own data.
                if (maxCoinPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        maxCoinPrice.writeToParcel(dest, flags)
                }
                if (maxDiamondPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        maxDiamondPrice.writeToParcel(dest, flags)
                }

                if (minCoinPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        minCoinPrice.writeToParcel(dest, flags)
                }
                if (minDiamondPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        minDiamondPrice.writeToParcel(dest, flags)
                }

                if (officialPrice == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        officialPrice.writeToParcel(dest, flags)
                }

                if (maxCoinPriceInStore == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        maxCoinPriceInStore.writeToParcel(dest, flags)
                }
                if (maxDiamondPriceInStore == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        maxDiamondPriceInStore.writeToParcel(dest, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<MerchPriceLimit> {
                /**
                 * Named arguments are evaluated as written, so each flag is read right before the
                 * PriceInfo it guards; a 0 leaves that field null and reads nothing more for it.
                 */
                override fun createFromParcel(parcel: Parcel): MerchPriceLimit {
                        return MerchPriceLimit(
                                maxCoinPrice = if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
                                maxDiamondPrice = if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
                                minCoinPrice = if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
                                minDiamondPrice = if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
                                officialPrice = if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
                                maxCoinPriceInStore = if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
                                maxDiamondPriceInStore = if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<MerchPriceLimit?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MerchPriceLimit> = Creator()
        }
}
