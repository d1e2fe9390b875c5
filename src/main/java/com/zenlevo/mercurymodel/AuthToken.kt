/*
 * Parcelable holder for an optional token and deep link; writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class AuthToken(val token: String? = null, val deepLink: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(deepLink)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthToken> {
        override fun createFromParcel(parcel: Parcel): AuthToken {
            // Reads token then deepLink, the order they were written in; readString may return
            // null, which fits the nullable fields.
            return AuthToken(parcel.readString(), parcel.readString())
        }
        override fun newArray(size: Int): Array<AuthToken?> {
            return arrayOfNulls(size)
        }
    }
}
