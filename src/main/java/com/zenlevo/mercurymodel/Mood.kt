/*
 * Holds one user mood entry and lets Android pass it between components as a Parcel. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order. Each nullable field
 * is written as an int flag, 1 or 0, followed by its value only when the flag is 1.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

//user custom mood
data class Mood constructor(
    // user mood creation time
    val createdTime: Long = 0,
    val moodId: Long = 0L,
    val sticker: Sticker? = null,
    val stickerId: Long = 0,
    val text: String? = null,
    // one of [UserMoodType]
    val type: Int? = null,
    val doNotDisturbDuration: Int? = null,
    val uid: Long = 0
) : Parcelable {
    companion object {
        const val MAX_CONTENT_LENGTH = 50

        @JvmField
        val CREATOR: Parcelable.Creator<Mood> = Creator()
    }

    class Creator : Parcelable.Creator<Mood> {
        override fun newArray(size: Int) = arrayOfNulls<Mood>(size)

        override fun createFromParcel(source: Parcel) = Mood(
            createdTime = source.readLong(),
            moodId = source.readLong(),
            sticker = if (source.readInt() == 0) null else Sticker.CREATOR.createFromParcel(source),
            stickerId = source.readLong(),
            text = source.readString(),
            type = if (source.readInt() == 0) null else source.readInt(),
            doNotDisturbDuration = if (source.readInt() == 0) null else source.readInt(),
            uid = source.readLong()
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(this@Mood.createdTime)
            writeLong(this@Mood.moodId)
            this@Mood.sticker?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeLong(this@Mood.stickerId)
            writeString(this@Mood.text)
            this@Mood.type?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            this@Mood.doNotDisturbDuration?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeLong(this@Mood.uid)
        }
    }

    /**
     * Values stored in the type field; OnlineStatus repeats ONLINE and OFFLINE with the same
     * numbers.
     */
    object UserMoodType {
        const val ONLINE = 1
        const val OFFLINE = 2
        const val CUSTOM = 3
        const val DoNotDisturb = 4
    }
}
