/*
 * Header descriptor that can be passed in a Parcel, written and read back in one fixed field
 * order.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcel
import android.os.Parcelable

data class CustomHeaderObject(
    val objectType: Int,
    val objectId: Long = 0,
    val title: String? = null
) : Parcelable {

    /**
     * Write order (int, long, nullable string) must match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(objectType)
        dest.writeLong(objectId)
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomHeaderObject> {
        override fun createFromParcel(parcel: Parcel): CustomHeaderObject {
            // Reads the fields in write order; reordering either side would misread them.
            return CustomHeaderObject(parcel.readInt(), parcel.readLong(), parcel.readString())
        }
        override fun newArray(size: Int): Array<CustomHeaderObject?> {
            return arrayOfNulls(size)
        }
    }
}
