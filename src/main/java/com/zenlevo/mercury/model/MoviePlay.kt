/*
 * Carries a played item's id, progress and duration across Android Parcels as three longs.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class MoviePlay(val itemId: Long, val progress: Long, val duration: Long) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(itemId)
		dest.writeLong(progress)
		dest.writeLong(duration)
	}

	companion object CREATOR : Parcelable.Creator<MoviePlay> {
		override fun createFromParcel(parcel: Parcel): MoviePlay {
			// Kotlin evaluates arguments left to right, so these reads match the itemId, progress,
			// duration order that writeToParcel uses; any other order would swap the fields.
			return MoviePlay(parcel.readLong(), parcel.readLong(), parcel.readLong())
		}

		override fun newArray(size: Int): Array<MoviePlay?> {
			return arrayOfNulls(size)
		}
	}
}
