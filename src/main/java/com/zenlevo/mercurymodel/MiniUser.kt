/*
 * Holds a compact summary of a user that can cross Android Parcel boundaries, built either from
 * explicit values or copied field by field from a User. writeToParcel and createFromParcel must
 * handle the same fields in the same order: uid, status, then every nullable non-string field
 * behind an int flag, 0 for null and 1 for a present value. Nickname and socialId go through
 * Parcel's own string null handling, and the three Boolean flags travel as 1 or 0 ints.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class MiniUser(
		val uid: Long = 0,
		val status: Int = ModelObject.Status.OK,
		val icon: Media? = null,
		val nickname: String? = null,
		val onlineStatus: Int? = null,
		val userMood: Mood? = null,
		val gender: Int? = null,
		val specialTitle: Int? = null,
		val socialId: String? = null,
		val profileFrame: ProfileFrame? = null,
		var extensions: User.Extensions? = null,
		
        val isCharacter: Boolean? = null,
        val isPrime: Boolean? = null,
        val isTeamClover: Boolean? = null
): Parcelable {
	/**
	 * Arguments are positional, so their order must track the primary constructor's parameter list
	 * or values land in the wrong fields.
	 */
	constructor(user: User): this(
			user.uid,
			user.status,
			user.icon,
			user.nickname,
			user.onlineStatus,
			user.userMood,
			user.gender,
			user.specialTitle,
			user.socialId,
			user.profileFrame,
			user.extensions,
			user.isCharacter,
			user.isPrime,
			user.isTeamClover,
	)
	
	companion object CREATOR: Parcelable.Creator<MiniUser> {
		override fun createFromParcel(parcel: Parcel): MiniUser {
			// Each read must mirror the writer's order, because a skipped or extra read shifts
			// every later field. For example, a null icon was written as a single 0, so the flag
			// read gives 0, Media parsing is skipped, and the next readString picks up the
			// nickname.
			return MiniUser(
					parcel.readLong(),
					parcel.readInt(),
					if(parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
					parcel.readString(),
					if(parcel.readInt() == 0) null else parcel.readInt(),
					if(parcel.readInt() == 0) null else Mood.CREATOR.createFromParcel(parcel),
					if(parcel.readInt() == 0) null else parcel.readInt(),
					if(parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if(parcel.readInt() == 0) null else ProfileFrame.CREATOR.createFromParcel(parcel),
					if(parcel.readInt() == 0) null else User.Extensions.CREATOR.createFromParcel(parcel),
					if(parcel.readInt() == 0) null else parcel.readInt() != 0,
					if(parcel.readInt() == 0) null else parcel.readInt() != 0,
					if(parcel.readInt() == 0) null else parcel.readInt() != 0,
			)
		}
		
		// Returns a typed array of nulls of the requested length, for Parcel to fill.
		override fun newArray(size: Int): Array<MiniUser?> {
			return arrayOfNulls(size)
		}
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(uid)
		parcel.writeInt(status)
		
		// A present value writes flag 1 and then the object's own payload, which createFromParcel
		// hands to Media.CREATOR.
		if(icon == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			icon!!.writeToParcel(parcel, flags)
		}
		
		parcel.writeString(nickname)
		
		if(onlineStatus == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(onlineStatus)
		}
		
		if(userMood == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			userMood!!.writeToParcel(parcel, flags)
		}
		
		if(gender == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(gender)
		}
		
		if(specialTitle == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(specialTitle)
		}
		
		parcel.writeString(socialId)
		
		if(profileFrame == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			profileFrame!!.writeToParcel(parcel, flags)
		}
		
		if(extensions == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			extensions!!.writeToParcel(parcel, flags)
		}
		
		// Nullable Booleans take one or two ints: null writes 0, false writes 1 then 0, and true
		// writes 1 then 1.
		if(isCharacter == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(if(isCharacter!!) 1 else 0)
		}
		
		if(isPrime == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(if(isPrime!!) 1 else 0)
		}
		
		if(isTeamClover == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(if(isTeamClover!!) 1 else 0)
		}
	}
	
	override fun describeContents() = 0
}
