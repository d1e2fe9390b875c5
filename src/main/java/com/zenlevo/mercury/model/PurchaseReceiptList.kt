/*
 * Bundles receipts with a vendor type into one Parcelable. writeToParcel writes an item count,
 * then each receipt's fields inline, then vendorType. CREATOR consumes that same sequence.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class PurchaseReceiptList(
    val list: List<PurchaseReceipt>,
    val vendorType: Int = 2
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseReceiptList> {
            override fun createFromParcel(parcel: Parcel): PurchaseReceiptList {
                // The count comes first so the loop knows how many receipts to read. For example,
                // a size of 0 skips the loop and produces an empty list.
                val size = parcel.readInt()
                val items = mutableListOf<PurchaseReceipt>()
                var index = 0
                while (index != size) {
                    // Items are written inline by PurchaseReceipt.writeToParcel, without class names
                    items.add(PurchaseReceipt.CREATOR.createFromParcel(parcel))
                    index++
                }

                // vendorType is read only after every receipt, matching its position in
                // writeToParcel. Reading it earlier would shift all later fields.
                return PurchaseReceiptList(
                    list = items,
                    vendorType = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PurchaseReceiptList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = list.size
        parcel.writeInt(size)
        list.forEach {
            // Delegates to each receipt's own writer, so the item layout always matches what
            // PurchaseReceipt.CREATOR reads.
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(vendorType)
    }

    override fun describeContents() = 0
}
