/*
 * Identifies a panel action by its upper flag and index, and can be written to a Parcel as two
 * ints.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcel
import android.os.Parcelable

data class PanelActionId(val isUpper: Boolean, val index: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and createFromParcel reads the fields back in this
        // order.
        dest.writeInt(if (isUpper) 1 else 0)
        dest.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PanelActionId> {
        override fun createFromParcel(parcel: Parcel): PanelActionId {
            // Kotlin evaluates arguments left to right, so the first readInt becomes isUpper; any
            // nonzero value reads as true.
            return PanelActionId(parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PanelActionId?> {
            return arrayOfNulls(size)
        }
    }
}
