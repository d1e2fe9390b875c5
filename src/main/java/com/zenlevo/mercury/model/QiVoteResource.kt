/*
 * Parcelable set of Media icons used for voting: an optional list of animation icons plus four
 * single icons, each of which may be null. writeToParcel and createFromParcel share one fixed
 * layout: a list marker, then the size and items if the list is present, then the four single
 * icons in a set order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class QiVoteResource(
  val animationIcons: List<Media>? = null,
  val disabledIcon: Media? = null,
  val enabledIcon: Media? = null,
  val waitingIcon: Media? = null,
  val numberBackground: Media? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Presence flag, then size, then each icon
    if (animationIcons == null) {
      dest.writeInt(0)
    } else {
      // Marker 1 keeps an empty list apart from a null one: an empty list writes 1 then 0, while
      // null writes only 0.
      dest.writeInt(1)
      dest.writeInt(animationIcons.size)
      for (icon in animationIcons) {
        dest.writeParcelable(icon, flags)
      }
    }
    dest.writeParcelable(disabledIcon, flags)
    dest.writeParcelable(enabledIcon, flags)
    dest.writeParcelable(waitingIcon, flags)
    dest.writeParcelable(numberBackground, flags)
  }

  companion object CREATOR : Parcelable.Creator<QiVoteResource> {
    override fun createFromParcel(parcel: Parcel): QiVoteResource {
      val list: ArrayList<Media>?
      if (parcel.readInt() == 0) {
        list = null
      } else {
        val size = parcel.readInt()
        // A stored size of 0 gives an empty list here, not null.
        list = ArrayList(size)
        for (i in 0 until size) {
          // Elements are non-null Media when written, so the non-null cast holds for parcels made
          // by writeToParcel.
          list.add(parcel.readParcelable<Media>(QiVoteResource::class.java.classLoader) as Media)
        }
      }
      // The four single icons come after the list, read in the order they were written.
      return QiVoteResource(
        animationIcons = list,
        disabledIcon = parcel.readParcelable(QiVoteResource::class.java.classLoader),
        enabledIcon = parcel.readParcelable(QiVoteResource::class.java.classLoader),
        waitingIcon = parcel.readParcelable(QiVoteResource::class.java.classLoader),
        numberBackground = parcel.readParcelable(QiVoteResource::class.java.classLoader)
      )
    }

    override fun newArray(size: Int): Array<QiVoteResource?> {
      return arrayOfNulls(size)
    }
  }
}
