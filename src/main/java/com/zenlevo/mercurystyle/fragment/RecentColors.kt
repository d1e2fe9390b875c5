/*
 * A parcelable list of colour ints. writeToParcel writes the count and then each int, and Creator
 * reads them back in the same order, so the two must change together.
 */
package com.zenlevo.mercurystyle.fragment

import android.os.Parcel
import android.os.Parcelable

data class RecentColors(val colors: List<Int> = emptyList()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, so createFromParcel knows how many entries follow
        parcel.writeInt(colors.size)
        for (entry in colors) {
            parcel.writeInt(entry)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecentColors> {
        override fun createFromParcel(parcel: Parcel): RecentColors {
            val size = parcel.readInt()
            val values = ArrayList<Int>(size)
            // When size is 0 the range 1..0 is empty, so an empty list comes back as just its
            // count.
            for (i in 1..size) {
                values.add(parcel.readInt())
            }
            return RecentColors(values)
        }

        override fun newArray(size: Int): Array<RecentColors?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentColors> = Creator()
    }

}
