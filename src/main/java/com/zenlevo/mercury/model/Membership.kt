/*
 * Holds a chat member's per-chat settings and read markers, and turns them into an Android Parcel
 * and back. Each writeToParcel writes fields in a fixed order, and the matching Creator reads them
 * back in exactly that order, so a field added to one must go at the same position in the other.
 * Nullable values sit behind an int flag. The nested Extensions is written inline, without a class
 * name, so the outer Creator calls its Creator directly.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.ChatBubble

data class Membership(
    val alertOption: Int = 0,
    val lastReadMessageId: Long = 0,
    val chatMemberStatus: Int = 0,
    val chatMemberStatusV2: Int = 0,
    val adminFollowStatus: Int? = null,
    val isPinned: Boolean = false,
    val extensions: Extensions? = null,
    val pinValue: Int = 0,
    val chatBubble: ChatBubble? = null
) : Parcelable {

    data class Extensions(
        val bubbleColor: String = "#6F52C1",
        val lastReadAnnouncementId: Long? = 0,
        val lastReadProminentAnnouncementTime: Long? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // bubbleColor is a non-null String, so the Creator reads it back with a non-null
            // assertion.
            dest.writeString(bubbleColor)
            // A leading 0/1 flag tells whether the nullable value follows.
            if (lastReadAnnouncementId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(lastReadAnnouncementId)
            }
            if (lastReadProminentAnnouncementTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(lastReadProminentAnnouncementTime)
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Extensions> {
            /**
             * Reads the string, then each flag, reading a long only when that flag is set; for
             * example, flags 1 then 0 yield (id, null) and consume only one long.
             */
            override fun createFromParcel(parcel: Parcel): Extensions {
                return Extensions(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<Extensions?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extensions> = Creator()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(alertOption)
        dest.writeLong(lastReadMessageId)
        dest.writeInt(chatMemberStatus)
        dest.writeInt(chatMemberStatusV2)
        // A leading 0/1 flag tells whether the nullable value follows.
        if (adminFollowStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(adminFollowStatus)
        }
        // The Boolean is stored as int 1 or 0, and the Creator treats any nonzero value as true.
        dest.writeInt(if (isPinned) 1 else 0)
        if (extensions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline rather than through writeParcelable, so the reader must call
            // Extensions.CREATOR itself after checking the flag.
            extensions.writeToParcel(dest, flags)
        }
        dest.writeInt(pinValue)
        // writeParcelable records the class name and handles null itself, so no manual flag is
        // needed here.
        dest.writeParcelable(chatBubble, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Membership> {
        /**
         * For example, a null adminFollowStatus writes a single 0, so the very next int read is
         * isPinned; reading out of order would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): Membership {
            return Membership(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Extensions.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readParcelable(Membership::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Membership?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Membership> = Creator()
    }
}
