/*
 * Carries a purchase result, which is an optional link string and a required order id, as a
 * Parcelable. createFromParcel reads the string and then the long in the same order that
 * writeToParcel writes them. A null link survives the round trip as null. The order id has no null
 * form.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

class ThirdPartyPurchaseResponse(
    val link: String? = null,
    val orderId: Long
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR : Parcelable.Creator<ThirdPartyPurchaseResponse> = object : Parcelable.Creator<ThirdPartyPurchaseResponse> {

            // Reads the link before the orderId, matching the write order below.
            override fun createFromParcel(source: Parcel) = with(source) {
                ThirdPartyPurchaseResponse(
                    readString(),
                    readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ThirdPartyPurchaseResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
        dest.writeLong(orderId)
    }
}
