/*
 * Carries an optional count of waiting people and an optional waiting time in seconds. Each value
 * is parcelled as an int flag, and the long follows only when the value is set.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class MatchLine(
    val waitingPeople: Long? = null,
    val waitingSeconds: Long? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MatchLine> {
        /**
         * Each field reads its flag and then reads a long only when the flag is nonzero. For
         * example, waitingPeople = null and waitingSeconds = 30 are written as 0, 1, 30 and read
         * back as the same pair.
         */
        override fun createFromParcel(parcel: Parcel) = MatchLine(
            waitingPeople = parcel.readInt().let { if(it == 0) null else parcel.readLong() },
            waitingSeconds = parcel.readInt().let { if(it == 0) null else parcel.readLong() }
        )
        override fun newArray(size: Int) = arrayOfNulls<MatchLine?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Presence flag, then the value when set
            waitingPeople?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            waitingSeconds?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        }
    }
}
