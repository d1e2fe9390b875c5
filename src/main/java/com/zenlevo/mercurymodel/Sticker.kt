/*
 * Holds a sticker (an id, an optional name and optional Media) and writes it to a parcel and reads
 * it back. Media goes behind an int presence flag, and CREATOR reads that flag to decide whether
 * to call Media.CREATOR. A Sticker with no media therefore comes back with media set to null.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class Sticker(val stickerId: Long = 0, val name: String? = null, val media: Media? = null) :
    Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(stickerId)
    dest.writeString(name)
    // A 0 marks absent media and a 1 marks that the Media fields follow.
    if (media == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      media.writeToParcel(dest, flags)
    }
  }

  companion object {
    const val SCHEME = "sticker"

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<Sticker> =
        object : Parcelable.Creator<Sticker> {
          override fun createFromParcel(source: Parcel): Sticker {
            return Sticker(
                stickerId = source.readLong(),
                name = source.readString(),
                media = if (source.readInt() == 0) null else Media.CREATOR.createFromParcel(source))
          }

          override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
        }
  }
}
