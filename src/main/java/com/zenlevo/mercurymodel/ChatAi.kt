/*
 * Holds a chat AI's id, name and required media and makes it Parcelable by writing a long, a
 * string and then the Media's own data, read back in that order. Because res is non-null, no
 * presence flag is written for it.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

// Represents a chat AI with its name and media.
data class ChatAi(
    val id: Long,
    val name: String,
    val res: Media,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatAi> =
            object : Parcelable.Creator<ChatAi> {
                override fun createFromParcel(parcel: Parcel): ChatAi {
                    return ChatAi(
                        parcel.readLong(),
                        parcel.readString()!!,
                        Media.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<ChatAi?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        res.writeToParcel(dest, flags)
    }
}
