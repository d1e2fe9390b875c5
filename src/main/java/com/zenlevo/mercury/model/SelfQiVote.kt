/*
 * Holds vote counters and times for one objectId and uid, plus an optional author, and copies them
 * to and from a Parcel in a fixed field order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.User

data class SelfQiVote(
    val objectId: Long = 0,
    val objectType: Int = 0,
    val uid: Long = 0,
    val lastVoteTime: Long = 0,
    val votedCount: Long = 0,
    val createdTime: Long = 0,
    val author: User? = null,
    val rank: Int = 0
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SelfQiVote> = object : Parcelable.Creator<SelfQiVote> {
			override fun createFromParcel(parcel: Parcel): SelfQiVote {
				// Reads fields in writeToParcel's order. The author is loaded with this class's
				// class loader, which must be able to load User, and it can come back null.
				return SelfQiVote(
					objectId = parcel.readLong(),
					objectType = parcel.readInt(),
					uid = parcel.readLong(),
					lastVoteTime = parcel.readLong(),
					votedCount = parcel.readLong(),
					createdTime = parcel.readLong(),
					author = parcel.readParcelable(SelfQiVote::class.java.classLoader),
					rank = parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<SelfQiVote?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
		writeLong(objectId)
		writeInt(objectType)
		writeLong(uid)
		writeLong(lastVoteTime)
		writeLong(votedCount)
		writeLong(createdTime)
		// A null author is written as a null marker, and readParcelable turns that marker back
		// into null.
		writeParcelable(author, flags)
		writeInt(rank)
	}

}
