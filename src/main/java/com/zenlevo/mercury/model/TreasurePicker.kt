/*
 * Holds a picker entry's account, balance, creation time, currency type, floor price, picked state
 * and NFT data, and carries it across Android Parcels. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, since a Parcel has no field names. Floor price and NFT
 * metadata are nested Parcelables, written and read inline by their own methods.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class TreasurePicker(
    val accountId: Long? = null,
    val balance: String = "0",
    val createdTime: Long? = null,
    val currencyType: Int? = null,
    val floorPrice: PriceInfo? = null,
    val isPicked: Boolean = false,
    val nftId: Long? = null,
    val nftMetaInfo: NFT
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag (0 or 1) followed by the value
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(accountId)
        }
        // Balance is non-null with no presence flag, so the read side uses readString()!! straight
        // away.
        parcel.writeString(balance)
        if (createdTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdTime)
        }
        if (currencyType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currencyType)
        }
        if (floorPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            floorPrice.writeToParcel(parcel, flags)
        }
        // Stored as an int, and read back as true for any nonzero value.
        parcel.writeInt(if (isPicked) 1 else 0)
        if (nftId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nftId)
        }
        // Required field, so it is written last with no presence flag.
        nftMetaInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TreasurePicker> {
        override fun createFromParcel(parcel: Parcel): TreasurePicker {
            // Arguments are positional and each read consumes bytes, so this order must match
            // writeToParcel exactly; a missed flag shifts every later field.
            return TreasurePicker(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                NFT.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TreasurePicker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreasurePicker> = Creator()
    }
}
