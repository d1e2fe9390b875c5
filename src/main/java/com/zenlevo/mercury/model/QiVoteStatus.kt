/*
 * Parcelable pair of an optional QiVote and an optional QiVoteResource. Each is written inline
 * after a 0/1 presence marker rather than through writeParcelable. Because of this,
 * createFromParcel calls the nested creators directly and must read the markers and fields in the
 * same order they were written.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class QiVoteStatus(
  val voteInfo: QiVote? = null,
  val voteResources: QiVoteResource? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (voteInfo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Writes the fields inline with no class name, so the reader must already know the type.
      voteInfo.writeToParcel(dest, flags)
    }

    if (voteResources == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      voteResources.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<QiVoteStatus> {
    override fun createFromParcel(parcel: Parcel): QiVoteStatus {
      return QiVoteStatus(
        voteInfo = if (parcel.readInt() == 0) null else QiVote.createFromParcel(parcel),
        voteResources = if (parcel.readInt() == 0) null else QiVoteResource.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<QiVoteStatus?> {
      return arrayOfNulls(size)
    }
  }
}
