/*
 * Parcels a reaction user in a fixed order: the uid first, then the user through the Parcel's
 * generic parcelable writer, then the flag-prefixed roleId and role, and finally createdTimeMs.
 * CREATOR reads the fields by position in exactly this order, so adding or reordering a field on
 * one side without the other shifts every later read.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.User

data class ReactionUser(
        val uid: Long,
        val user: User? = null,
        val roleId: Long? = null,
        val role: Role? = null,
        val createdTimeMs: Long = 0
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReactionUser> = object : Parcelable.Creator<ReactionUser> {
            override fun createFromParcel(source: Parcel): ReactionUser = ReactionUser(
                    source.readLong(),
                    source.readParcelable<User>(ReactionUser::class.java.classLoader),
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) Role.CREATOR.createFromParcel(source) else null,
                    source.readLong()
            )

            override fun newArray(size: Int): Array<ReactionUser?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        // writeParcelable records null itself, so the user needs no presence flag; it is read back
        // with this class's class loader.
        dest.writeParcelable(user, flags)
        if (roleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(roleId)
        }
        if (role == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            role.writeToParcel(dest, flags)
        }
        dest.writeLong(createdTimeMs)
    }
}
