/*
 * Carries an amount, an object id and type, and an optional NFT, written to a Parcel in that
 * order; Creator reads them back in the same order to rebuild the item.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Merch Item Object
 */
data class MerchItem(
        val amount: Int = 0,
        val objectId: Long,
        val objectType: Int,

        val nft: NFT? = null

) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(amount)
                dest.writeLong(objectId)
                dest.writeInt(objectType)
                // An int flag says whether nft follows: 0 means null and nothing more is written,
                // 1 means the NFT body comes next.
                if (nft == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        nft.writeToParcel(dest, flags)
                }
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<MerchItem> {
                /**
                 * Reads must mirror writeToParcel exactly; the flag is consumed before the NFT
                 * body, and a 0 skips it.
                 */
                override fun createFromParcel(parcel: Parcel) =
                        MerchItem(
                                amount = parcel.readInt(),
                                objectId = parcel.readLong(),
                                objectType = parcel.readInt(),
                                nft = if (parcel.readInt() == 0) null else NFT.CREATOR.createFromParcel(parcel)
                        )

                override fun newArray(size: Int) = arrayOfNulls<MerchItem>(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MerchItem> = Creator()
        }
}
