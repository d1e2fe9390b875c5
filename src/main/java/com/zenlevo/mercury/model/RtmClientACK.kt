/*
 * Parcelable holding thread and message ids and a read flag, with the flag travelling as an Int
 * because writeToParcel stores it with writeInt.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class RtmClientACK constructor(
        val threadId: Long = 0,
        val messageId: Long = 0,
        val markAsRead: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(threadId)
            writeLong(messageId)
            writeInt(if (markAsRead) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RtmClientACK> {
        override fun createFromParcel(parcel: Parcel): RtmClientACK {
            // Kotlin evaluates arguments left to right, so the reads follow the write order of
            // threadId, then messageId, then the flag, where any nonzero Int becomes true.
            return RtmClientACK(parcel.readLong(), parcel.readLong(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RtmClientACK?> {
            return arrayOfNulls(size)
        }
    }
}
