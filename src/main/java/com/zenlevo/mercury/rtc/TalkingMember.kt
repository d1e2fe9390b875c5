/*
 * Carries one participant's user, mute flag and optional stream identifiers across an Android
 * Parcel. Reading must follow the write order exactly: user, mute as an int, a presence flag and
 * then the uid, then the two strings.
 */
package com.zenlevo.mercury.rtc

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.User

data class TalkingMember(val user: User,
                         var isMute: Boolean = false,
                         val agoraUid: Long? = null,
                         val mainStreamId: String? = null,
                         var liveUid: String? = null): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(user, flags)
        dest.writeInt(if (isMute) 1 else 0)
        // A presence flag precedes the optional uid
        val agoraUid = this.agoraUid
        // A null uid writes only the 0 flag, so the reader skips readLong; uid 42 writes 1 and
        // then 42.
        if (agoraUid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(agoraUid)
        }
        dest.writeString(mainStreamId)
        dest.writeString(liveUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TalkingMember> {
        override fun createFromParcel(parcel: Parcel): TalkingMember {
            // Kotlin evaluates these arguments left to right, which matches the write sequence.
            return TalkingMember(
                parcel.readParcelable(TalkingMember::class.java.classLoader)!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TalkingMember?> {
            return arrayOfNulls(size)
        }
    }
}
