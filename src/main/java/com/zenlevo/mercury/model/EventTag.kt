/*
 * Holds a tag with its name, optional media, score, rank and info, and makes it Parcelable by
 * hand: writeToParcel writes the six fields in declaration order and Creator reads them back in
 * that same order, so the two must change together.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class EventTag(
    val tagId: Long,
    val tagName: String = "",
    val media: Media? = null,
    val score: Long = 0,
    val rank: Int = 0,
    val info: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tagId)
        dest.writeString(tagName)
        dest.writeParcelable(media, flags)
        dest.writeLong(score)
        dest.writeInt(rank)
        dest.writeString(info)
    }

    class Creator : Parcelable.Creator<EventTag> {
        override fun createFromParcel(parcel: Parcel): EventTag {
            // Reads follow the write order exactly; tagName is always written from a non-null
            // String, so the non-null assertion expects it to be present.
            return EventTag(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable(EventTag::class.java.classLoader),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EventTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTag> = Creator()
    }
}
