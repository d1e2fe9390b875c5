/*
 * Wraps an optional user and an optional role as one mention suggestion and carries them through
 * an Android Parcel. The user goes through writeParcelable, and the role is written inline behind
 * a 0/1 flag, so the Creator must read them in that order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.User

data class MentionCandidate (
    val User: User? = null,
    val Role: Role? = null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeParcelable(User, flags)
        val role = Role
        // A null role writes only the 0 flag, and the reader then skips Role.CREATOR entirely.
        if (role == null) {
            writeInt(0)
        } else {
            writeInt(1)
            role.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<MentionCandidate> {
        override fun createFromParcel(parcel: Parcel): MentionCandidate {
            return MentionCandidate(
                parcel.readParcelable(MentionCandidate::class.java.classLoader),
                if (parcel.readInt() == 0) null
                else com.zenlevo.mercury.model.Role.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MentionCandidate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MentionCandidate> = Creator()
    }
}
