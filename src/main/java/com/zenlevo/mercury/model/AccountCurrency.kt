/*
 * Carries an account's balance and available currency plus two optional ids through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same field order, because a
 * Parcel holds no field names.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Currency

data class AccountCurrency(
    val balance: Currency? = null,
    val availableCurrency: Currency? = null,
    val accountId: Long? = null,
    val currencyId: Long? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable accepts null, and readParcelable then returns null, so the two Currency
        // fields need no presence flag of their own.
        dest.writeParcelable(balance, flags)
        dest.writeParcelable(availableCurrency, flags)
        // presence flag followed by the value
        accountId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        currencyId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<AccountCurrency> {
        /**
         * Reads fields in write order, and a zero flag yields null without reading a long. For
         * example, accountId=null, currencyId=7 writes 0, 1, 7, so the second readInt returns 1
         * and the following readLong returns 7.
         */
        override fun createFromParcel(parcel: Parcel) = AccountCurrency(
            parcel.readParcelable(AccountCurrency::class.java.classLoader),
            parcel.readParcelable(AccountCurrency::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AccountCurrency>(size)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<AccountCurrency> = Creator()
    }
}
