/*
 * Represents a purchasable store product, with its prices, icon and subscription details, as an
 * Android Parcelable. The outer writeToParcel writes each field in a fixed order and finishes by
 * delegating to Extension's writer. Creator reads the fields back in exactly that order and ends
 * with Extension.CREATOR, so the writer and reader must always change together. The Type constants
 * give the values of productType that isSubscription checks.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Currency
import com.zenlevo.mercurymodel.Media

data class PurchaseProduct(
    val productGUID: Long = 0,
    val productId: String = "",
    val productType: Int = 0,
    val title: String? = null,
    val icon: Media? = null,
    val appStoreType: Int = 0,
    val currencyType: Int = 0,
    val discountRate: Int = 0,
    val amount: Currency = Currency(),
    val price: Currency? = null,
    val originPrice: Currency? = null,
    val extensions: Extension = Extension()
) : Parcelable
{
    // Holds the store plan and offer details. It is written inline by the outer writer rather than
    // through writeParcelable, so no class name precedes it in the parcel.
    data class Extension(
        val renewalInterval: Int = 0,
        val membershipStatus: Int = 0,
        val androidBasePlanId: String = "",
        val androidOfferId: String = "",
        val androidSubscription: String = ""
    ) : Parcelable
    {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(renewalInterval)
            parcel.writeInt(membershipStatus)
            parcel.writeString(androidBasePlanId)
            parcel.writeString(androidOfferId)
            parcel.writeString(androidSubscription)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Extension> {
            override fun createFromParcel(parcel: Parcel): Extension {
                // Reads in the same order as writeToParcel. The !! assertions hold for parcels
                // written by this class, because all three string fields are non-null.
                return Extension(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Extension?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extension> = Creator()
        }
    }

    // True only for product types 2 and 3. ONE_TIME (1) or any unknown value gives false.
    val isSubscription: Boolean
        get() = productType == Type.SUBSCRIPTION || productType == Type.PREPAID_SUBSCRIPTION
    //appStoreType 为 2 或 3 表示为第三方商品
    val fromSecondParty: Boolean
        get() = appStoreType == 2 || appStoreType == 3


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productGUID)
        parcel.writeString(productId)
        parcel.writeInt(productType)
        parcel.writeString(title)
        // A null icon is written as a null marker, and readParcelable returns null for it.
        parcel.writeParcelable(icon, flags)
        parcel.writeInt(appStoreType)
        parcel.writeInt(currencyType)
        parcel.writeInt(discountRate)
        // The amount is never null here, which lets the reader assert non-null with !!.
        parcel.writeParcelable(amount, flags)
        parcel.writeParcelable(price, flags)
        parcel.writeParcelable(originPrice, flags)
        // Because this is written inline, the reader must call Extension.CREATOR directly instead
        // of readParcelable.
        extensions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PurchaseProduct> {
        override fun createFromParcel(parcel: Parcel): PurchaseProduct {
            // Arguments follow the constructor order, which matches the write order. Any
            // reordering silently shifts every later field.
            return PurchaseProduct(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable<Media>(PurchaseProduct::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<Currency>(PurchaseProduct::class.java.classLoader)!!,
                parcel.readParcelable<Currency>(PurchaseProduct::class.java.classLoader),
                parcel.readParcelable<Currency>(PurchaseProduct::class.java.classLoader),
                Extension.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PurchaseProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseProduct> = Creator()
    }

    object Type {
        const val ONE_TIME = 1 //一次性交易商品
        const val SUBSCRIPTION = 2 //续期型订阅
        const val PREPAID_SUBSCRIPTION = 3 //预付型订阅
    }
}
