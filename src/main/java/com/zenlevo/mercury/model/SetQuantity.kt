/*
 * Wraps one Long quantity so it can pass through a Parcel.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

class SetQuantity(val quantity: Long) : Parcelable
{
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeLong(this.quantity)
	}
	
	companion object CREATOR : Parcelable.Creator<SetQuantity>
	{
		/**
		 * Reads back the single long that writeToParcel wrote, with nothing before or after it.
		 */
		override fun createFromParcel(source: Parcel): SetQuantity =
			SetQuantity(source.readLong())
		override fun newArray(size: Int): Array<SetQuantity?> = arrayOfNulls(size)
	}
}
