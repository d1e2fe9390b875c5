/*
 * Wraps an optional list of transfer orders and carries it across Parcels. It writes a presence
 * flag, then the count, then each order through its own writeToParcel. The Creator reads them back
 * in that order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class UnprocessedTransferOrder(val unprocessedUserTransferOrderList: List<TransferOrder>? = null) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size and each element
        if (unprocessedUserTransferOrderList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unprocessedUserTransferOrderList.size)
            val iterator = unprocessedUserTransferOrderList.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnprocessedTransferOrder> {
        override fun createFromParcel(parcel: Parcel): UnprocessedTransferOrder {
            // A null list writes only a single 0. An empty list writes 1 then 0 and is read back
            // as an empty list, not null.
            val list: ArrayList<TransferOrder>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity is set from the stored count, so adding elements does not resize the
                // list.
                list = ArrayList(size)
                var i = 0
                // Reads exactly size orders, for example three entries after a count of 3. Each
                // read advances the Parcel past that order.
                while (i != size) {
                    list.add(TransferOrder.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return UnprocessedTransferOrder(list)
        }

        override fun newArray(size: Int): Array<UnprocessedTransferOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnprocessedTransferOrder> = Creator()
    }
}
