/*
 * Pairs a user with an apply time in seconds and an optional role, and parcels them as the user,
 * then the int, then a 0/1 flag followed by the role's own fields only when the flag is 1.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.User

data class Player(
    val user: User,
    val applyTimeSec: Int = 0,
    val roleInfo: Role? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(user, flags)
        dest.writeInt(applyTimeSec)
        if (roleInfo != null) {
            dest.writeInt(1)
            // The role is written inline rather than through writeParcelable, so the reader must
            // call Role.CREATOR directly.
            roleInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel) = Player(
            parcel.readParcelable<User>(Player::class.java.classLoader)!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Role.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }
}
