/*
 * Carries one strike or mute record across Android parcels. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order and types, because a
 * parcel stores values by position, not name. CREATOR exposes the Creator to the framework.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class UserStrike(
    val muteDuration: Long = 0L,
    val muteEndTime: Long = 0L,
    val muteStartTime: Long = 0L,
    val strikeCount: Int = 0,
    val strikeId: Long = 0L,
    val strikeType: Int = 0,
    val uid: Long = 0L,
    val warningMessage: String = ""
): Parcelable {
    /**
     * Any field added or reordered here must change identically in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(muteDuration)
        dest.writeLong(muteEndTime)
        dest.writeLong(muteStartTime)
        dest.writeInt(strikeCount)
        dest.writeLong(strikeId)
        dest.writeInt(strikeType)
        dest.writeLong(uid)
        dest.writeString(warningMessage)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserStrike> {
        override fun createFromParcel(parcel: Parcel): UserStrike {
            // Positional arguments follow constructor order, which matches the write order. The !!
            // throws NullPointerException if the string read is null.
            return UserStrike(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        /**
         * Slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<UserStrike?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStrike> = Creator()
    }
}
