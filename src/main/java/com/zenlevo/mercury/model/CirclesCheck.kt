/*
 * Carries one reminders flag across Android component boundaries by writing it into a Parcel as a
 * single int and rebuilding it through CREATOR.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class CirclesCheck(val hasReminders: Boolean = false) :
        Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasReminders) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CirclesCheck> = object : Parcelable.Creator<CirclesCheck> {
            override fun newArray(size: Int): Array<CirclesCheck?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): CirclesCheck {
                val hasReminders =
                    parcel.readInt() != 0
                return CirclesCheck(hasReminders)
            }
        }
    }
}
