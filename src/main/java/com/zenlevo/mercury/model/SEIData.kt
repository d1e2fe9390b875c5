/*
 * Pairs a MoviePlay with an optional NowPlayingInfo and parcels them by hand. The movie is written
 * first through its own writeToParcel, then an int flag, and the now-playing data only when the
 * flag is set.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SEIData(
	val movie: MoviePlay,
	val nowPlaying: NowPlayingInfo?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SEIData> = object : Parcelable.Creator<SEIData> {
			override fun createFromParcel(parcel: Parcel): SEIData {
				return SEIData(
					movie = MoviePlay.CREATOR.createFromParcel(parcel),
					nowPlaying = when (parcel.readInt() != 0) {
						// A flag of 1 means writeToParcel put the NowPlayingInfo directly after
						// the movie data.
						true -> parcelableCreator<NowPlayingInfo>().createFromParcel(parcel)
						else -> null
					}
				)
			}

			override fun newArray(size: Int): Array<SEIData?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
		movie.writeToParcel(this, flags)
		when(val _nowPlaying = nowPlaying) {
			null -> writeInt(0)
			else -> run {
				writeInt(1)
				_nowPlaying.writeToParcel(this, flags)
			}
		}
	}

}
