/*
 * Packs a market entry that may hold a merch item, an NFT and a priced NFT, each optional, into a
 * Parcel and rebuilds it. writeToParcel and the private constructor must agree on the field order
 * and on the presence flags.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class MarketItem(
    val merch: Merch? = null, val nft: NFT? = null, val pricedNft: PricedNFT? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. For each field, an int of 0 means
     * null, and any other value means the item's own parcel data follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it!=0 }?.let { Merch.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf{ it != 0 }?.let { NFT.CREATOR.createFromParcel(parcel)},
        parcel.readInt().takeIf{ it != 0 }?.let { PricedNFT.CREATOR.createFromParcel(parcel)}
        )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        merch.also {
            // The 0/1 flag lets the reader skip absent items. For example, with only nft set, the
            // parcel holds 0, 1, the nft data, then 0.
            dest.writeInt(if(it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }

        nft.also {
            dest.writeInt(if(it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }

        pricedNft.also {
            dest.writeInt(if(it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketItem> {
        override fun createFromParcel(parcel: Parcel): MarketItem {
            return MarketItem(parcel)
        }

        override fun newArray(size: Int): Array<MarketItem?> {
            return arrayOfNulls(size)
        }
    }
}
