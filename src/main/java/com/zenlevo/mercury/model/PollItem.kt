/*
 * Holds a poll entry (its ids, creation time, voters, icon, text and vote tallies) and flattens it
 * into an Android Parcel and back. writeToParcel emits the fields in declaration order, and
 * Creator.createFromParcel must read them in exactly that order. Any added, removed or reordered
 * field therefore has to change in both methods together. CREATOR, exposed as a static field, is
 * how the platform finds Creator when unparceling.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User

data class PollItem(

	val pollId: Long? = 0,

	val pollItemId: Long? = 0,

	val createdTime: Long? = 0,

	val votedUsers: List<User>? = null,

	val votedUids: List<Long>? = null,

	val icon: Media? = null,

	val content: String? = null,

	val votedValue: Int? = 0,

	val votesCount: Int = 0,

) : Parcelable {

	/**
	 * Builds the "PollItem(field=value, ...)" layout by hand; StringBuilder.append prints a null
	 * field as "null" and a list through its own toString.
	 */
	override fun toString(): String {
		return StringBuilder("PollItem(")
				.append("pollId=").append(pollId)
				.append(", pollItemId=").append(pollItemId)
				.append(", createdTime=").append(createdTime)
				.append(", votedUsers=").append(votedUsers)
				.append(", votedUids=").append(votedUids)
				.append(", icon=").append(icon)
				.append(", content=").append(content)
				.append(", votedValue=").append(votedValue)
				.append(", votesCount=").append(votesCount)
				.append(")")
				.toString()
	}

	override fun describeContents(): Int = 0

	// Nullable values are prefixed with a 0/1 presence flag; lists also carry their size
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (pollId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(pollId)
		}
		if (pollItemId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(pollItemId)
		}
		if (createdTime == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(createdTime)
		}
		if (votedUsers == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// Each User goes through writeParcelable, which records its class so readParcelable
			// can rebuild it later.
			dest.writeInt(votedUsers.size)
			for (user in votedUsers) {
				dest.writeParcelable(user, flags)
			}
		}
		if (votedUids == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The size goes before the elements so the reader knows how many to read. For example,
			// votedUids of [7, 9] is written as 1, 2, 7L, 9L; an empty list is 1, 0; null is a
			// lone 0.
			dest.writeInt(votedUids.size)
			for (uid in votedUids) {
				dest.writeLong(uid)
			}
		}
		// icon and content get no presence flag because writeParcelable and writeString encode
		// null themselves.
		dest.writeParcelable(icon, flags)
		dest.writeString(content)
		if (votedValue == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(votedValue)
		}
		// votesCount is non-nullable, so it is written bare.
		dest.writeInt(votesCount)
	}

	class Creator : Parcelable.Creator<PollItem> {

		override fun createFromParcel(parcel: Parcel): PollItem {
			// Each read consumes the presence flag first, so reading out of step with
			// writeToParcel would shift every later value.
			val pollId = if (parcel.readInt() == 0) null else parcel.readLong()
			val pollItemId = if (parcel.readInt() == 0) null else parcel.readLong()
			val createdTime = if (parcel.readInt() == 0) null else parcel.readLong()
			val votedUsers: ArrayList<User>?
			if (parcel.readInt() == 0) {
				votedUsers = null
			} else {
				val size = parcel.readInt()
				votedUsers = ArrayList(size)
				for (i in 0 until size) {
					// PollItem's class loader resolves the User class that writeParcelable
					// recorded.
					votedUsers.add(parcel.readParcelable(PollItem::class.java.classLoader))
				}
			}
			val votedUids: ArrayList<Long>?
			if (parcel.readInt() == 0) {
				votedUids = null
			} else {
				val size = parcel.readInt()
				votedUids = ArrayList(size)
				for (i in 0 until size) {
					votedUids.add(parcel.readLong())
				}
			}
			val icon = parcel.readParcelable<Media>(PollItem::class.java.classLoader)
			val content = parcel.readString()
			// The test is written as != 0 rather than == 0, but the meaning is the same: a nonzero
			// flag means a value follows.
			val votedValue = if (parcel.readInt() != 0) parcel.readInt() else null
			val votesCount = parcel.readInt()
			return PollItem(pollId, pollItemId, createdTime, votedUsers, votedUids, icon, content, votedValue, votesCount)
		}

		override fun newArray(size: Int): Array<PollItem?> {
			return arrayOfNulls(size)
		}

	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<PollItem> = Creator()

	}

}
