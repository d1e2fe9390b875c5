/*
 * Carries one purchase record between Android components as a Parcelable. writeToParcel writes its
 * eight fields in a fixed order, and CREATOR reads them back in that same order. Adding, removing
 * or reordering a field means changing both sides together.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class PurchaseReceipt(
    val uid: Long,
    val orderId: String,
    val productId:  String,
    val productType:   Int,
    val token: String,
    val createTime: Long= 0L,
    val quantity: Int = 1,
    val purchasedStatus: Int = 1
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseReceipt> {
            // Reads fields in exactly the sequence writeToParcel writes them. Each !! turns a null
            // string slot into a NullPointerException instead of a half-built receipt.
            override fun createFromParcel(parcel: Parcel) : PurchaseReceipt {
                return PurchaseReceipt(
                    uid = parcel.readLong(),
                    orderId = parcel.readString()!!,
                    productId = parcel.readString()!!,
                    productType = parcel.readInt(),
                    token = parcel.readString()!!,
                    createTime = parcel.readLong(),
                    quantity = parcel.readInt(),
                    purchasedStatus = parcel.readInt()
                )
            }

            // Only allocates a null-filled array of the requested size, for framework code that
            // unpacks receipt arrays.
            override fun newArray(size: Int) : Array<PurchaseReceipt?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes no class name or length header, so the reader must already know a PurchaseReceipt
     * comes next. PurchaseReceiptList relies on this.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(orderId)
        parcel.writeString(productId)
        parcel.writeInt(productType)
        parcel.writeString(token)
        parcel.writeLong(createTime)
        parcel.writeInt(quantity)
        parcel.writeInt(purchasedStatus)
    }

    override fun describeContents(): Int {
        return 0
    }
}
