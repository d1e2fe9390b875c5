/*
 * Carries an optional mute duration and an optional mute end time. Each value is parcelled as an
 * int flag, and the long follows only when the value is set.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class MatchStrike(
    val muteDuration: Long? = null,
    val muteEndTime: Long? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MatchStrike> {
        /**
         * Each field reads its flag and then reads a long only when the flag is nonzero. For
         * example, muteDuration = 5 and muteEndTime = null are written as 1, 5, 0 and read back
         * unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = MatchStrike(
            muteDuration = parcel.readInt().let { if(it == 0) null else parcel.readLong() },
            muteEndTime = parcel.readInt().let { if(it == 0) null else parcel.readLong() }
        )
        override fun newArray(size: Int) = arrayOfNulls<MatchStrike?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Presence flag, then the value when set
            muteDuration?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            muteEndTime?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        }
    }
}
