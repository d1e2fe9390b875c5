/*
 * Parcelable transfer request whose five fields are written and read in declaration order, with a
 * 0/1 int flag before each nullable number so nulls survive the round trip.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class TransferReq(
    val amount: String? = null,
    val currencyType: Int? = null,
    val nftId: Long? = null,
    val paymentPassword: String? = null,
    val targetUid: Long? = null,
) : Parcelable {
    /**
     * The read order must mirror writeToParcel: amount, the currencyType flag and int, the nftId
     * flag and long, paymentPassword, then the targetUid flag and long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readLong()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)

        currencyType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // nftId and targetUid are written as longs, so the reader must use readLong after a 1
        // flag; for example, nftId 7 writes 1 and then 7L.
        nftId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(paymentPassword)

        targetUid?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TransferReq(amount=$amount, currencyType=$currencyType, nftId=$nftId, paymentPassword=$paymentPassword, targetUid=$targetUid)"
    }

    companion object CREATOR : Parcelable.Creator<TransferReq> {
        override fun createFromParcel(parcel: Parcel): TransferReq {
            return TransferReq(parcel)
        }

        override fun newArray(size: Int): Array<TransferReq?> {
            return arrayOfNulls(size)
        }
    }
}
