/*
 * Bundles a product id, a vendor type and a PurchaseProduct so they can pass through a Parcel. As
 * a plain class, it gets no data-class equality or copy.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

class PurchaseInfo(
    val productId : String = "",
    val vendorType : Int = 0,
    val product : PurchaseProduct = PurchaseProduct()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeInt(vendorType)
        // The product is written inline and read back through PurchaseProduct.CREATOR at the same
        // position, after the id and vendor type.
        product.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseInfo> = object : Parcelable.Creator<PurchaseInfo> {
            override fun createFromParcel(parcel: Parcel): PurchaseInfo {
                return PurchaseInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    PurchaseProduct.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PurchaseInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
