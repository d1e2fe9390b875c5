/*
 * Carries a list of co-admin uids across a Parcel as an int count followed by that many longs.
 * CREATOR reads the same layout back in the same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class CircleCoAdmin(
    val coAdminUids: List<Long> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleCoAdmin> = object : Parcelable.Creator<CircleCoAdmin> {
            override fun createFromParcel(parcel: Parcel): CircleCoAdmin {
                // The leading count tells the reader how many longs follow, so it must be read
                // before any element.
                val size = parcel.readInt()
                val list = ArrayList<Long>(size)
                repeat(size) {
                    list.add(parcel.readLong())
                }
                return CircleCoAdmin(list)
            }

            override fun newArray(size: Int): Array<CircleCoAdmin?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the size first lets createFromParcel pre-size its list; an empty list writes
        // only a 0.
        dest.writeInt(coAdminUids.size)
        coAdminUids.forEach { dest.writeLong(it.toLong()) }
    }

    override fun describeContents(): Int = 0
}
