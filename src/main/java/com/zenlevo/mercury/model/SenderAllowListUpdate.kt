/*
 * Holds two lists of Long user ids, one to add and one to remove, and moves them through an
 * Android Parcel. Each list is written as its size and then its elements, with the add list first,
 * so createFromParcel must read in that same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class SenderAllowListUpdate(val addUids: List<Long> = listOf(), val removeUids: List<Long> = listOf()) : Parcelable
{
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		// Each list is written as its size followed by its elements
		dest.writeInt(addUids.size)
		for (uid in addUids) dest.writeLong(uid)
		dest.writeInt(removeUids.size)
		for (uid in removeUids) dest.writeLong(uid)
	}
	
	companion object CREATOR : Parcelable.Creator<SenderAllowListUpdate>
	{
		/**
		 * List(n) runs its block n times in index order, so each readLong takes the next element;
		 * sizes 2 and 1 read as int, long, long, int, long.
		 */
		override fun createFromParcel(source: Parcel): SenderAllowListUpdate =
			SenderAllowListUpdate(
				List(source.readInt())
				{
					source.readLong()
				},
				List(source.readInt())
				{
					source.readLong()
				}
			)
		
		override fun newArray(size: Int): Array<SenderAllowListUpdate?> = arrayOfNulls(size)
	}
}
