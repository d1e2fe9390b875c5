/*
 * Holds four nullable string fields and moves them through a Parcel. writeToParcel and CREATOR
 * must keep the same field order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class Property(
    val displayType: String? = null,
    val maxValue: String? = null,
    val traitType: String? = null,
    val value: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a null field is read back as null.
        dest.writeString(displayType)
        dest.writeString(maxValue)
        dest.writeString(traitType)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Property> = object : Parcelable.Creator<Property> {

            override fun createFromParcel(parcel: Parcel): Property {
                // Fields are read in write order. Since all four are strings, swapping the order
                // on one side would silently mix up values rather than fail.
                return Property(
                    displayType = parcel.readString(),
                    maxValue = parcel.readString(),
                    traitType = parcel.readString(),
                    value = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Property?> {
                return arrayOfNulls(size)
            }
        }
    }
}
