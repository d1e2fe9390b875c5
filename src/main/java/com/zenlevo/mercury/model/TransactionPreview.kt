/*
 * Carries a transaction preview between Android components as a Parcelable, writing its fields in
 * declaration order and reading them back in the same order in the secondary constructor. Each
 * nullable non-string field is preceded by an int flag, 0 for null and 1 for present, so reader
 * and writer must change together.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransactionPreview(
    val network: Network? = null ,
    val topUpMinAmount : String   ? = null ,
    val serviceFee : String   ? = null ,
    val waitSeconds : Int? = null,
    val serviceFeeCurrencyType: Int? = null
) :Parcelable {
    /**
     * Reads exactly what writeToParcel emits: for a null network and waitSeconds 30 it consumes 0,
     * two strings, 1 and 30, then the currency-type flag.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else  parcelableCreator<Network>().createFromParcel(parcel) ,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (network == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Network's fields follow the flag inline, so its reader must consume exactly what it
            // wrote.
            network.writeToParcel(parcel, flags)
        }
        parcel.writeString(topUpMinAmount)
        parcel.writeString(serviceFee)
        waitSeconds?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        serviceFeeCurrencyType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionPreview> {
        override fun createFromParcel(parcel: Parcel): TransactionPreview {
            return TransactionPreview(parcel)
        }

        override fun newArray(size: Int): Array<TransactionPreview?> {
            return arrayOfNulls(size)
        }
    }
}
