/*
 * Wraps one account name so it can pass through a Parcel as a single string.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class AccountNameReq(val name: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<AccountNameReq> {
        /**
         * The `!!` holds for parcels written by writeToParcel, since name is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = AccountNameReq(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<AccountNameReq>(size)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<AccountNameReq> = Creator()
    }
}
