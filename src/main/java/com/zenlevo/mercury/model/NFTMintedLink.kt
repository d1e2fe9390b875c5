/*
 * Pairs an NFT id with its minted transaction link so Android can pass it between components as a
 * Parcelable.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class NFTMintedLink(
    val nftId: Long,
    val mintedTxLink: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(nftId)
        parcel.writeString(mintedTxLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NFTMintedLink> {
        /**
         * Reads the fields in the order writeToParcel writes them; a null link string makes the !!
         * throw, since mintedTxLink cannot be null.
         */
        override fun createFromParcel(parcel: Parcel): NFTMintedLink =
            NFTMintedLink(parcel.readLong(), parcel.readString()!!)

        override fun newArray(size: Int): Array<NFTMintedLink?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFTMintedLink> = Creator()
    }
}
