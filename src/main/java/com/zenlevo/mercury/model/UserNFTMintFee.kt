/*
 * Describes the fee to mint an NFT for a user in a given currency, plus a wait time in seconds,
 * and parcels the three fields in the order currencyType, fee, waitSecond.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Currency

data class UserNFTMintFee(val currencyType: Int, val fee: Currency, val waitSecond: Long) : Parcelable {
    /**
     * The fee must be non-null: the !! makes reading a parcel that holds a null Currency throw a
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<Currency>(UserNFTMintFee::class.java.classLoader)!!,
        parcel.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currencyType)
        dest.writeParcelable(fee, flags)
        dest.writeLong(waitSecond)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UserNFTMintFee> {
            override fun createFromParcel(parcel: Parcel) = UserNFTMintFee(parcel)
            override fun newArray(size: Int) = arrayOfNulls<UserNFTMintFee>(size)
        }
    }
}
