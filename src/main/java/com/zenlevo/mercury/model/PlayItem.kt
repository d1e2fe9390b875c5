/*
 * Holds one playable item's metadata and carries it between Android components as a Parcelable,
 * while exposing identity through ModelObject. The identity members derive from itemId, and
 * isMusic classifies the item as audio. writeToParcel and Creator.createFromParcel are a pair that
 * must stay in lockstep: every field is written and read in one fixed order, and nullable
 * primitives are framed by a 0/1 presence int.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercury.rtc.MusicExtensions
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.User

data class PlayItem(
    val itemId: Long = 0,

    val threadId: Long? = null,

    val playSourceId: String? = null,
    val playSourceTitle: String? = null,
    val playSourceAuthorName: String? = null,
    override val uid: Long = 0,
    val thumbnail: Media? = null,
    val duration: Long? = null,
    val itemType: Int? = null,
    val author: User? = null,
    val isAuthorAvailable: Boolean? = null,

    val audioOnly: Boolean? = null,

    override val status: Int = 1,
    val isModerated: Boolean? = null,

    val md5: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable, ModelObject {

    /**
     * objectUniqueId and objectPath both come from itemId; for example, itemId 42 gives the path
     * playItem/42.
     */
    override val objectUniqueId: Long
        get() = itemId

    /**
     * Returns 1 for every item, independent of the status constructor field.
     */
    override val contentStatus: Int
        get() = 1

    override val objectPath: String
        get() = "playItem/$itemId"

    // Falls back to matching the play source against the known music sources when audioOnly is unset
    fun isMusic(): Boolean =
        audioOnly ?: playSourceId?.let { id ->
            MusicExtensions.list.any { id.endsWith(it, ignoreCase = true) }
        } ?: false

    override fun describeContents(): Int = 0

    /**
     * A nullable primitive is written as a marker int: 0 for null, or 1 followed by the value,
     * with Booleans then written as int 1 or 0. Any change to this order or framing must be
     * mirrored in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(itemId)
        if (threadId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(threadId)
        }

        dest.writeString(playSourceId)
        dest.writeString(playSourceTitle)
        dest.writeString(playSourceAuthorName)
        dest.writeLong(uid)
        // writeParcelable records null itself, so thumbnail and author need no presence marker.
        dest.writeParcelable(thumbnail, flags)

        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }

        if(itemType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemType)
        }

        dest.writeParcelable(author, flags)

        if (isAuthorAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(isAuthorAvailable) 1 else 0)
        }

        if (audioOnly == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(audioOnly) 1 else 0)
        }

        // status is non-nullable, so it is written bare with no marker.
        dest.writeInt(status)

        if (isModerated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(isModerated) 1 else 0)
        }

        dest.writeString(md5)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    class Creator : Parcelable.Creator<PlayItem> {

        override fun createFromParcel(source: Parcel): PlayItem {
            // Arguments are read positionally in constructor order. For example, a null threadId
            // was written as a single 0, so the read yields null without consuming a long, and a
            // Boolean framed as 1,0 reads back as false.
            return PlayItem(
                source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readParcelable(PlayItem::class.java.classLoader),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readParcelable(PlayItem::class.java.classLoader),
                if(source.readInt() == 0) null else source.readInt() != 0,
                if(source.readInt() == 0) null else source.readInt() != 0,
                source.readInt(),
                if(source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PlayItem>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlayItem> = Creator()
    }
}
