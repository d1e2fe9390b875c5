/*
 * Carries an appeal about some object (its id and type, an appeal code, an optional message,
 * optional media and optional extra context) through an Android Parcel. Appeal.writeToParcel
 * writes the fixed fields, then the media list behind a presence flag and a count, then a presence
 * flag and the nested Extensions fields. CREATOR.createFromParcel reads the same values back in
 * exactly that order, so a field added or moved on one side must change on the other too.
 * Extensions stores each nullable number as a 0/1 flag followed by the value.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class Appeal(
    val objectId: Long,
    val objectType: Int,
    val appealType: Int,
    val message: String?,
    val mediaList: List<Media>?,
    val extensions: Extensions?
) : Parcelable {
    /**
     * The no-argument form gives zero for the id and both type codes and null for the message,
     * media list and extensions.
     */
    constructor() : this(0, 0, 0, null, null, null)

    data class Extensions(
        val threadId: Long,
        val chatThreadType: Int?,
        val link: String?,
        val parentId: Long?,
        val parentType: Int?,
        val appealMedia: Media?,
        val appealMediaLocation: Int?,
    ) : Parcelable {
        // These defaults use 0 rather than null for the nullable numbers, so after parceling they
        // read back as present with value 0.
        @Suppress("unused")
        constructor() : this(0, 0, null, 0L, 0, null, 0)

        // Appeal calls this createFromParcel directly once its own presence flag is read. For
        // example, a parentId of 5 is stored as int 1 then long 5, and a null one as int 0 alone.
        companion object CREATOR : Parcelable.Creator<Extensions> {
            // Each nullable value is preceded by a 0/1 presence flag
            override fun createFromParcel(parcel: Parcel) =
                Extensions(
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(Extensions::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

            override fun newArray(size: Int) = arrayOfNulls<Extensions>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(threadId)
            if (chatThreadType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(chatThreadType)
            }

            dest.writeString(link)
            if (parentId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(parentId)
            }
            if (parentType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(parentType)
            }
            // The reader reads this value with readParcelable at the same position, between
            // parentType and appealMediaLocation.
            dest.writeParcelable(appealMedia, flags)
            if (appealMediaLocation == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(appealMediaLocation)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(objectId)
        dest.writeInt(objectType)
        dest.writeInt(appealType)
        dest.writeString(message)

        // Presence flag, then the element count, then each element
        if (mediaList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaList.size)
            for (media in mediaList) {
                dest.writeParcelable(media, flags)
            }
        }

        // The 1 or 0 written here is what the reader's check before Extensions.createFromParcel
        // looks at.
        extensions?.also { cast ->
            dest.writeInt(1)
            cast.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
    override fun describeContents() = 0

    companion object {
        const val MAX_IMAGE_OR_VIDEO_COUNT = 9

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Appeal> {
            override fun createFromParcel(parcel: Parcel): Appeal {
                val objectId = parcel.readLong()
                val objectType = parcel.readInt()
                val appealType = parcel.readInt()
                val message = parcel.readString()
                val mediaList: ArrayList<Media>?
                if (parcel.readInt() == 0) {
                    mediaList = null
                } else {
                    val size = parcel.readInt()
                    mediaList = ArrayList(size)
                    repeat(size) {
                        // The non-null assertion throws if readParcelable returns null for an
                        // element.
                        mediaList.add(parcel.readParcelable(Appeal::class.java.classLoader)!!)
                    }
                }
                val extensions = if (parcel.readInt() != 0) Extensions.createFromParcel(parcel) else null
                return Appeal(objectId, objectType, appealType, message, mediaList, extensions)
            }

            override fun newArray(size: Int) = arrayOfNulls<Appeal>(size)
        }
    }

    object Type {
        const val UNKNOWN = 0
        const val FOLLOW_THE_USER_GUIDELINE = 1
        const val MISUNDERSTOOD = 2
        const val DISGREE_USER_GUIDELINE = 3
        const val SOMETHING_ELSE = 4
    }
}
