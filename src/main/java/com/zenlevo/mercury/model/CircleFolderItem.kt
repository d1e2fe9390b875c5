/*
 * Holds an item record with optional blog, chat, folder, link, timestamps and extension data, and
 * converts it to and from an Android Parcel by hand. writeToParcel writes the fields in a fixed
 * order, and createFromParcel reads them back in exactly that order, so the two must always change
 * together. Each nullable non-string field is preceded by an int flag: 0 for null and 1 for
 * present. Nested Blog, Chat, CircleFolder and Extensions objects are written inline with their
 * own writeToParcel and rebuilt through their CREATOR. Extensions uses the same scheme for its own
 * fields.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class CircleFolderItem(
    val id: Long = 0, // 1
    val parentFolderId: Long = 0, // 2
    val blog: Blog? = null, // 3
    val chat: Chat? = null, // 4
    val createdTime: Long? = null, // 5
    val isPinned: Boolean? = null, // 6
    val link: String? = null, // 7
    val objectId: Long = 0, // 8
    val objectName: String? = null, // 9
    val objectType: Int? = 0, // 10
    val status: Int? = 0, // 11
    val updatedTime: String? = null, // 12
    val folder: CircleFolder? = null, // 13
    val extensions: Extensions? = null, // 14
    val circleId: Long? = null // 15
) : Parcelable {

    /**
     * The order of these three values in the parcel is pinnedTime, then isCustomizeLinkIcon, then
     * linkIcon, and createFromParcel below reads them in that order.
     */
    data class Extensions(
        val pinnedTime: Long? = null, // 1
        val isCustomizeLinkIcon: Boolean? = null, // 2
        val linkIcon: Media? = null, // 3
    ) : Parcelable {
        /**
         * For a null pinnedTime, only the int 0 is written. For a pinnedTime of 500, the int 1 is
         * written and then the long 500.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            pinnedTime.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                }
            }
            // A Boolean takes two ints. null writes 0; true writes 1 then 1; false writes 1 then
            // 0. The reader treats any non-zero second int as true.
            isCustomizeLinkIcon.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        if (it == true) 1 else 0
                    )
                }
            }
            // writeParcelable handles null itself and records the class. That is why linkIcon
            // needs no flag, but it does need a class loader when it is read.
            parcel.writeParcelable(linkIcon, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Extensions> {
            override fun createFromParcel(parcel: Parcel): Extensions {
                return Extensions(
                    pinnedTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    isCustomizeLinkIcon = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    linkIcon = parcel.readParcelable(Extensions::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Extensions?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Every read in createFromParcel must match a write here, one for one. Adding, removing or
     * reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(parentFolderId)
        // The nested object is written inline without any class name. The reader must therefore
        // know the concrete type and call Blog.CREATOR directly after seeing the flag 1.
        blog.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        chat.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        createdTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        isPinned.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(
                    if (it == true) 1 else 0
                )
            }
        }
        // writeString and readString carry null themselves, so the String fields have no extra
        // flag.
        parcel.writeString(link)
        parcel.writeLong(objectId)
        parcel.writeString(objectName)
        // objectType and status default to 0 but are nullable. An explicit null is kept as null
        // through the round trip and does not fall back to 0.
        objectType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        status.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(updatedTime)
        folder.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        extensions.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        circleId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleFolderItem> {
        /**
         * These reads mirror writeToParcel step by step. For example, a parcel holding id,
         * parentFolderId, then 0, 1 and Chat data gives a null blog followed by a chat decoded
         * from the following bytes.
         */
        override fun createFromParcel(parcel: Parcel): CircleFolderItem {
            return CircleFolderItem(
                id = parcel.readLong(),
                parentFolderId = parcel.readLong(),
                blog = if (parcel.readInt() == 0) null else Blog.CREATOR.createFromParcel(parcel),
                chat = if (parcel.readInt() == 0) null else Chat.CREATOR.createFromParcel(parcel),
                createdTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                isPinned = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                link = parcel.readString(),
                objectId = parcel.readLong(),
                objectName = parcel.readString(),
                objectType = if (parcel.readInt() == 0) null else parcel.readInt(),
                status = if (parcel.readInt() == 0) null else parcel.readInt(),
                updatedTime = parcel.readString(),
                folder = if (parcel.readInt() == 0) null else CircleFolder.CREATOR.createFromParcel(
                    parcel
                ),
                extensions = if (parcel.readInt() == 0) null else Extensions.CREATOR.createFromParcel(
                    parcel
                ),
                circleId = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CircleFolderItem?> {
            return arrayOfNulls(size)
        }

    }

}
