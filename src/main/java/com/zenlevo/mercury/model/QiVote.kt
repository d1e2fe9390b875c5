/*
 * Parcelable vote record holding ids, counts, times and an optional author, so it can be passed
 * through Android Parcels. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order and the same types, because the reader takes values strictly in sequence with no field
 * names.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.User

data class QiVote(
  val uid: Long = 0,
  val objectId: Long = 0,
  val objectType: Int = 0,
  val timezone: Int = 0,
  val votedCount: Long = 0,
  val votedDate: Long = 0,
  val createdTime: Long = 0,
  val lastVoteTime: Long = 0,
  val author: User? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(uid)
    dest.writeLong(objectId)
    dest.writeInt(objectType)
    dest.writeInt(timezone)
    dest.writeLong(votedCount)
    dest.writeLong(votedDate)
    dest.writeLong(createdTime)
    dest.writeLong(lastVoteTime)
    // author may be null; writeParcelable records the null, so readParcelable returns null on the
    // other side.
    dest.writeParcelable(author, flags)
  }

  companion object CREATOR : Parcelable.Creator<QiVote> {
    override fun createFromParcel(parcel: Parcel): QiVote {
      // Kotlin evaluates named arguments in source order, so the order listed here is the read
      // order and must match writeToParcel.
      return QiVote(
        uid = parcel.readLong(),
        objectId = parcel.readLong(),
        objectType = parcel.readInt(),
        timezone = parcel.readInt(),
        votedCount = parcel.readLong(),
        votedDate = parcel.readLong(),
        createdTime = parcel.readLong(),
        lastVoteTime = parcel.readLong(),
        author = parcel.readParcelable(QiVote::class.java.classLoader)
      )
    }

    override fun newArray(size: Int): Array<QiVote?> {
      return arrayOfNulls(size)
    }
  }
}
