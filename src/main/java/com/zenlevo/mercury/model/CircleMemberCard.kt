/*
 * Moves a circle plus an optional join time and optional member titles through Android parcels,
 * using a hand-written creator and writer that must match field by field. writeToParcel writes the
 * circle first, then a 0/1 presence flag before each nullable field; the title list is written as
 * its size followed by each title. createFromParcel reads the values back in exactly that order.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.CircleMemberTitle

data class CircleMemberCard constructor(
    val circleInfo: Circle,
    val joinedTime: Long? = null,
    val memberTitleList: List<CircleMemberTitle>? = null,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CircleMemberCard> = object : Parcelable.Creator<CircleMemberCard> {
      override fun createFromParcel(parcel: Parcel) = CircleMemberCard(
          circleInfo = parcelableCreator<Circle>().createFromParcel(parcel),
          joinedTime = if (parcel.readInt() == 0) null else parcel.readLong(),
          memberTitleList = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<CircleMemberTitle>(size).apply { repeat(size) { add(parcel.readParcelable<CircleMemberTitle>(CircleMemberCard::class.java.classLoader)!!) } } }
      )

      override fun newArray(size: Int) = arrayOfNulls<CircleMemberCard>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // No presence flag is written for the circle, so createFromParcel reads the circle first,
    // before any flag.
    circleInfo.writeToParcel(dest, flags)
    if (joinedTime == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(joinedTime)
    }
    if (memberTitleList == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(memberTitleList.size)
      for (title in memberTitleList) {
        dest.writeParcelable(title, flags)
      }
    }
  }
}
