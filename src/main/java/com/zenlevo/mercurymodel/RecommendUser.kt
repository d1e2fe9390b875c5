/*
 * Wraps an optional list of users and carries it across a Parcel. The write side emits a presence
 * flag, then the list size and each user through its own writeToParcel. The Parcel constructor
 * reads the flag and count and rebuilds each user with User.CREATOR, so both sides must stay in
 * step. A null list comes back null, while an empty list is written as flag 1 and size 0 and comes
 * back empty. Equality and hash depend only on the list.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class RecommendUser(
    val userList : List<User>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Element count followed by each user without a per-element null flag
            val size = parcel.readInt()
            val list = ArrayList<User>(size)
            repeat(size) { list.add(User.CREATOR.createFromParcel(parcel)) }
            list
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(userList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The reader preallocates and loops exactly this many times, so this count must equal
            // the number of users written.
            parcel.writeInt(userList.size)
            for (user in userList) {
                user.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendUser) return false

        if (userList != other.userList) return false

        return true
    }

    override fun hashCode(): Int {
        return userList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RecommendUser(userList=$userList)"
    }

    companion object CREATOR : Parcelable.Creator<RecommendUser> {
        override fun createFromParcel(parcel: Parcel): RecommendUser {
            return RecommendUser(parcel)
        }

        override fun newArray(size: Int): Array<RecommendUser?> {
            return Array(size) { null }
        }
    }

}
