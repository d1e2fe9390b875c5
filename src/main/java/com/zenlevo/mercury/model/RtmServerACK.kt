/*
 * Holds the fields of a server acknowledgement and copies them to and from an Android Parcel by
 * hand. The read order in CREATOR must match writeToParcel field for field, or every later value
 * is misread.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class RtmServerACK(
	val seqId: Long = 0L,
	val threadId: Long = 0L,
	val messageId: Long = 0L,
	val createdTime: Long = 0L,
	val apiCode: Int = 0,
	val apiMsg: String? = null,
	val diceSideId: Int? = null,
	val redirectUrl: String? = null,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RtmServerACK> = object : Parcelable.Creator<RtmServerACK> {
			override fun createFromParcel(parcel: Parcel): RtmServerACK {
				// Reads in the same order that writeToParcel wrote: four longs, an int, a string,
				// the flagged optional int, and then the last string.
				return RtmServerACK(
					seqId = parcel.readLong(),
					threadId = parcel.readLong(),
					messageId = parcel.readLong(),
					createdTime = parcel.readLong(),
					apiCode = parcel.readInt(),
					apiMsg = parcel.readString(),
					diceSideId = when (parcel.readInt() != 0) {
						// Any nonzero flag means an int value follows. A zero flag reads nothing
						// more, so redirectUrl is read next.
						true -> parcel.readInt()
						else -> null
					},
					redirectUrl = parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<RtmServerACK?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
		writeLong(seqId)
		writeLong(threadId)
		writeLong(messageId)
		writeLong(createdTime)
		writeInt(apiCode)
		writeString(apiMsg)
		// Presence flag followed by the value when set
		when (val _diceSideId = diceSideId) {
			null -> writeInt(0)
			else -> run {
				writeInt(1)
				writeInt(_diceSideId)
			}
		}
		writeString(redirectUrl)
	}
}
