/*
 * Pairs an optional numeric phone code with a country code string, and carries the pair across
 * Android component boundaries as a Parcelable.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class SupportedSMS(
    val phoneCode: Int? = null,
    val countryCode: String? = null
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SupportedSMS> {
            override fun createFromParcel(source: Parcel) = with(source) {
                    // A flag int of 0 means phoneCode was null, and no value follows it. Otherwise
                    // the next int is the code.
                    SupportedSMS(
                        if (readInt() == 0) null else readInt(),
                        readString()
                    )
                }

            override fun newArray(size: Int) = arrayOfNulls<SupportedSMS>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel int cannot hold null, so a 0/1 presence flag is written first. For example, 44
        // is written as 1, 44.
        if (phoneCode == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(phoneCode)
        }
        dest.writeString(countryCode)
    }
}
