/*
 * Pairs an optional blog with an optional circle announcement, both of type Blog. Each is
 * parcelled as a presence flag followed by that Blog's own fields.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class PostSearchResult(
		val blog: Blog?,
		val circleAnnouncement: Blog?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (blog == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// Calls Blog.writeToParcel directly rather than writeParcelable, so no class name is
			// stored and the reader must go through Blog.CREATOR itself.
			blog.writeToParcel(dest, flags)
		}
		if (circleAnnouncement == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			circleAnnouncement.writeToParcel(dest, flags)
		}
	}

	class Creator : Parcelable.Creator<PostSearchResult> {

		override fun createFromParcel(parcel: Parcel): PostSearchResult {
			return PostSearchResult(
					blog = if (parcel.readInt() == 0) null else Blog.CREATOR.createFromParcel(parcel),
					circleAnnouncement = if (parcel.readInt() != 0) Blog.CREATOR.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<PostSearchResult?> {
			return arrayOfNulls(size)
		}

	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<PostSearchResult> = Creator()

	}

}
