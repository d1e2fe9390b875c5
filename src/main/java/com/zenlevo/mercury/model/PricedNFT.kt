/*
 * Wraps an NFT with an optional lowest price and merch type so it can be shown as a widget card
 * and sent through a Parcel. Most card properties read straight through to the nft, while currency
 * prefers the lowest price. The parcel holds lowestPrice, then a presence flag and merchType, then
 * the nft's own fields inline, and CREATOR reads them back in that same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.Media

data class PricedNFT(
    val lowestPrice: Currency? = null,
    val merchType: Int? = null,
    val nft: NFT = NFT()
) : Parcelable, WidgetCardUI {

    override val cover: Media?
        get() {
            return nft.entity?.preview
        }

    override val title: String?
        get() {
            return nft.name
        }

    override val currency: Currency?
        get() {
            // A non-null lowestPrice overrides the nft's currency; the result is null only when
            // both are null.
            return lowestPrice ?: nft.currency
        }

    override val isFree: Boolean
        get() {
            // Only a merchType of exactly 2 counts as free, so null or any other value gives
            // false.
            return merchType == 2
        }

    override val objOrContentDisable: Boolean
        get() {
            return nft.isObjectOrContentDisabled
        }

    override val isProto: Boolean
        get() {
            return nft.isProto
        }

    override val available: Int?
        get() {
            var count: Int? = null
            try {
                // A null balance throws at the !! and lands in the catch, so both paths assign a
                // value and the getter never returns null despite its nullable type.
                count = nft.availableBalance!!.toInt()
            } catch (e: Exception) {
                // Missing or non-numeric balance counts as none available
                count = 0
            }

            return count
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(lowestPrice, flags)
        // Parcel has no nullable int, so a 0 or 1 flag comes first: null writes just 0, while a
        // merchType of 2 writes 1 then 2.
        if (merchType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(merchType)
        }
        // The nft is written inline rather than as a Parcelable, so the reader must call
        // NFT.CREATOR directly at this same position.
        nft.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricedNFT> = object : Parcelable.Creator<PricedNFT> {

            override fun createFromParcel(parcel: Parcel): PricedNFT {
                return PricedNFT(
                    lowestPrice = parcel.readParcelable(PricedNFT::class.java.classLoader),
                    merchType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    nft = NFT.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PricedNFT?> {
                return arrayOfNulls(size)
            }
        }
    }
}
