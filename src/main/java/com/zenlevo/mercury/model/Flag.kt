/*
 * Defines a content flag record with an optional media list and an optional nested Extensions
 * block, and moves both across Android Parcels by hand. Each writeToParcel and its matching
 * Creator.createFromParcel must visit fields in the same order and with the same primitive widths,
 * because a Parcel carries no field names. Before each nullable value the writer puts an int
 * marker, 0 for absent and 1 for present, and the reader checks that marker before reading the
 * value. Flag's writer puts the Extensions fields inline after their marker, so Flag's Creator
 * passes the same parcel to Extensions.CREATOR to keep reading.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class Flag(
        val objectId: Long = 0,
        val objectType: Int = 0,
        val flagType: Int = 0,
        val message: String? = null,
        val mediaList: List<Media>? = null,
        val extensions: Extensions? = null
) : Parcelable {
    /**
     * Layout is long objectId, int objectType, int flagType, string message, then the media
     * section and the extensions section, and Creator.createFromParcel reads that same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(objectId)
        dest.writeInt(objectType)
        dest.writeInt(flagType)
        dest.writeString(message)
        // apply returns its receiver, so the elvis branch runs only when mediaList is null; an
        // empty list still writes 1 then 0, and each element goes through writeParcelable, which
        // records its class for the reader.
        mediaList?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            for (media in this) {
                dest.writeParcelable(media, flags)
            }
        } ?: dest.writeInt(0)
        // Extensions is written inline after the marker rather than through writeParcelable, so no
        // class name comes before it and the reader must call Extensions.CREATOR directly.
        extensions?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    /**
     * Several fields default to 0 rather than null, so a default Extensions() writes present
     * markers, 1 then 0, for chatThreadType, parentId, parentType and flagMediaLocation.
     */
    data class Extensions(
            val threadId: Long = 0,
            val chatThreadType: Int? = 0,
            val link: String? = null,
            val parentId: Long? = 0,
            val parentType: Int? = 0,
            val flagMedia:Media?=null,
            val flagMediaLocation:Int?=0,
            val url: String? = null,
            val anchorOid: Long? = null,
            val anchorOType: Int? = null,
    ) : Parcelable {
        /**
         * Each nullable primitive costs a marker int plus its value: parentId = 5 writes 1 then
         * long 5, while parentId = null writes only 0, and threadId is non-null and written bare.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(threadId)
            chatThreadType?.apply { dest.writeInt(1); dest.writeInt(this) }
                    ?: dest.writeInt(0)
            // Strings need no marker because writeString and readString carry null themselves.
            dest.writeString(link)
            parentId?.apply { dest.writeInt(1); dest.writeLong(this) }
                    ?: dest.writeInt(0)
            parentType?.apply { dest.writeInt(1); dest.writeInt(this) }
                    ?: dest.writeInt(0)
            // flagMedia also needs no marker, since writeParcelable encodes null on its own.
            dest.writeParcelable(flagMedia,flags)
            flagMediaLocation?.apply { dest.writeInt(1); dest.writeInt(this) }
                    ?: dest.writeInt(0)
            dest.writeString(url)
            anchorOid?.apply { dest.writeInt(1); dest.writeLong(this) }
                    ?: dest.writeInt(0)
            anchorOType?.apply { dest.writeInt(1); dest.writeInt(this) }
                    ?: dest.writeInt(0)
        }

        class Creator : Parcelable.Creator<Extensions> {
            /**
             * Reads mirror writeToParcel exactly; adding or reordering a field on only one side
             * shifts every later read onto the wrong bytes.
             */
            override fun createFromParcel(parcel: Parcel): Extensions {
                val threadId = parcel.readLong()
                val chatThreadType =
                        if (parcel.readInt() == 0) null else parcel.readInt()
                val link = parcel.readString()
                val parentId = if (parcel.readInt() == 0) null else parcel.readLong()
                val parentType = if (parcel.readInt() == 0) null else parcel.readInt()
                val flagMedia = parcel.readParcelable<Media>(Extensions::class.java.classLoader)
                val flagMediaLocation = if (parcel.readInt() == 0) null else parcel.readInt()
                val url = parcel.readString()
                val anchorOid = if (parcel.readInt() == 0) null else parcel.readLong()
                val anchorOType = if (parcel.readInt() == 0) null else parcel.readInt()
                return Extensions(threadId, chatThreadType, link, parentId, parentType,flagMedia,flagMediaLocation, url, anchorOid, anchorOType)
            }

            override fun newArray(size: Int): Array<Extensions?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    class Creator : Parcelable.Creator<Flag> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Flag {
            val objectId = parcel.readLong()
            val objectType = parcel.readInt()
            val flagType = parcel.readInt()
            val message = parcel.readString()
            // Elements are added as read, null entries included
            val mediaList = if (parcel.readInt() == 0) null else ArrayList<Media?>().apply {
                // The range 0 until parcel.readInt() is built once, so the count is read a single
                // time before the loop and each pass then reads one Parcelable.
                for (i in 0 until parcel.readInt()) {
                    add(parcel.readParcelable(Flag::class.java.classLoader))
                }
            }
            // A 0 marker means no extensions; otherwise the next bytes are the inline Extensions
            // fields.
            val extensions = if (parcel.readInt() == 0) null else Extensions.CREATOR.createFromParcel(parcel)
            return Flag(objectId, objectType, flagType, message, mediaList as List<Media>?, extensions)
        }

        override fun newArray(size: Int): Array<Flag?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        //Media
        const val MAX_IMAGE_OR_VIDEO_COUNT = 9
    }

    /**
     * These are plain int constants, and nothing in this class checks that flagType holds one of
     * them.
     */
    object Type {
        const val UNKNOWN = 0
        const val SUICIDE = 1
        const val ILLEGAL = 2
        const val VIOLENT = 3
        const val PORN = 4
        const val HATE = 5
        const val BULLYING = 6
        const val SPAM = 7
        const val OTHERS = 100
    }

    /**
     * Likewise plain ints for Extensions.flagMediaLocation, with no check when writing or reading.
     */
    object FlagMediaLocation {
        const val CONTENT_IMAGE=1
        const val DESCRIPTION_IMAGE=2
        const val COVER_IMAGE=3
        const val POST_COVER=4
        const val PROFILE_PICTURE=5
        const val BIO_IMAGE=6
        const val BIO=7
    }
}
