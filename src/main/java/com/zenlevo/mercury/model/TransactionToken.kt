/*
 * Parcelable holder for an amount, a payment password and a currency type, written and read back
 * in that order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransactionToken(
    val amount : String ? = null,
    val paymentPassword : String ? = null,
    val currencyType: Int? = null
) : Parcelable {
    /**
     * Strings are read directly because writeString also writes null; only currencyType needs the
     * 0/1 presence flag before its value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt()

    ) {
    }

    override fun toString(): String {
        return "TransactionToken(amount=$amount, paymentPassword=$paymentPassword, currencyType=$currencyType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(paymentPassword)
        // A null currencyType writes a single 0, so the parcel is one int shorter than when it is
        // present.
        currencyType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionToken> {
        override fun createFromParcel(parcel: Parcel): TransactionToken {
            return TransactionToken(parcel)
        }

        override fun newArray(size: Int): Array<TransactionToken?> {
            return arrayOfNulls(size)
        }
    }
}
