/*
 * Holds a width and an optional height and moves them through a Parcel: the width float, then an
 * int flag, then the height only when it is present.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class Size2D(val width: Float = 0F, val height: Float? = null) : Parcelable
{
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeFloat(this.width)
		
		if (this.height != null)
		{
			dest.writeInt(1)
			dest.writeFloat(this.height)
		} else dest.writeInt(0)
	}
	
	companion object CREATOR : Parcelable.Creator<Size2D>
	{
		override fun createFromParcel(source: Parcel): Size2D =
			Size2D(
				source.readFloat(),
				if (source.readInt() == 0) null else source.readFloat()
			)
		override fun newArray(size: Int): Array<Size2D?> = arrayOfNulls(size)
	}
}
