/*
 * Carries a transaction linked to an order, every field optional, and flattens it into an Android
 * Parcel so it can be passed between components. writeToParcel and CREATOR.createFromParcel share
 * one field layout, so both must change together and keep the same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency

/**
 * 订单关联交易
 */
data class OrderRelatedTx(
    val txId: Long? = null,
    val amount: String? = null,
    val nftId: Long? = null,
    val txCategory: Int? = null,
    val currency: Currency? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For txId null, amount "5", nftId 7 and txCategory null, the parcel holds int 0, string "5",
     * int 1, long 7, int 0, and then currency.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (txId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(txId)
        }
        dest.writeString(amount)
        if (nftId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nftId)
        }
        if (txCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(txCategory)
        }
        dest.writeParcelable(currency, flags)
    }

    companion object CREATOR : Parcelable.Creator<OrderRelatedTx> {
        override fun createFromParcel(parcel: Parcel): OrderRelatedTx {
            // Kotlin evaluates these arguments in the order written, so each read takes the next
            // slot exactly as writeToParcel laid it out.
            return OrderRelatedTx(
                txId = if (parcel.readInt() == 0) null else parcel.readLong(),
                amount = parcel.readString(),
                nftId = if (parcel.readInt() == 0) null else parcel.readLong(),
                txCategory = if (parcel.readInt() == 0) null else parcel.readInt(),
                currency = parcel.readParcelable(OrderRelatedTx::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<OrderRelatedTx?> {
            return arrayOfNulls(size)
        }
    }
}
