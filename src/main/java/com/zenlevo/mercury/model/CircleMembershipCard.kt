/*
 * Moves a membership card's optional background, name and level through Android parcels.
 * writeToParcel and createFromParcel must keep the same order: background, then name, then a 0/1
 * flag. The level follows the flag only when it is present.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class CircleMembershipCard constructor(
    val background: Media? = null,
    val name: String? = null,
    val membershipLevel: Int? = null,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CircleMembershipCard> = object : Parcelable.Creator<CircleMembershipCard> {
      override fun createFromParcel(parcel: Parcel) = CircleMembershipCard(
          background = parcel.readParcelable(CircleMembershipCard::class.java.classLoader),
          name = parcel.readString(),
          membershipLevel = if (parcel.readInt() == 0) null else parcel.readInt()
      )

      override fun newArray(size: Int) = arrayOfNulls<CircleMembershipCard>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(background, flags)
    dest.writeString(name)
    // The flag tells a null level apart from a real value such as 0, which a bare int could not
    // do.
    if (membershipLevel == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(membershipLevel)
    }
  }
}
