/*
 * Holds a record of ids, type codes, an optional inviter User and timestamps, and moves it through
 * a Parcel. Each nullable number is written as an int flag, 1 or 0, followed by the value only
 * when it is present. createFromParcel reads the fields in exactly the write order, and any
 * mismatch shifts every later field.
 */
package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.User
import android.os.Parcel
import android.os.Parcelable

data class SmallNote(
	val noteId: Long = 0,
	val targetUid: Long = 0,
	val objectId: Long = 0,
	val objectType: Int? = null,
	val type: Int = 0,
	val inviterUid: Long = 0,
	val inviter: User? = null,
	val createdTime: Long = 0,
	val readTime: Long? = 0,
	val objectActivityType: Int? = null
) : Parcelable
{
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeLong(this.noteId)
		dest.writeLong(this.targetUid)
		dest.writeLong(this.objectId)
		
		if (this.objectType != null)
		{
			dest.writeInt(1)
			dest.writeInt(this.objectType)
		} else dest.writeInt(0)
		
		dest.writeInt(this.type)
		dest.writeLong(this.inviterUid)
		// writeParcelable also records the User's class, so readParcelable can rebuild it with
		// this class's loader; a null inviter is written as null and read back as null.
		dest.writeParcelable(this.inviter, flags)
		dest.writeLong(this.createdTime)
		
		if (this.readTime != null)
		{
			dest.writeInt(1)
			dest.writeLong(this.readTime)
		} else dest.writeInt(0)
		
		if (this.objectActivityType != null)
		{
			dest.writeInt(1)
			dest.writeInt(this.objectActivityType)
		} else dest.writeInt(0)
	}
	
	companion object CREATOR : Parcelable.Creator<SmallNote>
	{
		/**
		 * Arguments follow the constructor order, which matches the order writeToParcel writes
		 * them in.
		 */
		override fun createFromParcel(source: Parcel): SmallNote =
			SmallNote(
				source.readLong(),
				source.readLong(),
				source.readLong(),
				if (source.readInt() == 0) null else source.readInt(),
				source.readInt(),
				source.readLong(),
				source.readParcelable(SmallNote::class.java.classLoader),
				source.readLong(),
				if (source.readInt() == 0) null else source.readLong(),
				if (source.readInt() == 0) null else source.readInt()
			)
		
		override fun newArray(size: Int): Array<SmallNote?> = arrayOfNulls(size)
	}
}
