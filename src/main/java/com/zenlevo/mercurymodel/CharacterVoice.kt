/*
 * Describes a voice option with an id, three texts and an optional example clip, and makes it
 * Parcelable. writeToParcel and the creator walk the fields in the same order: a long, three
 * strings, then an int presence flag for the clip. When that flag is 1, it is followed by the
 * clip's own Media parcel data.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

// Represents a character voice with an optional example audio clip.
data class CharacterVoice(
    val voiceId: Long = 0L,
    val name: String? = null,
    val language: String? = null,
    val label: String? = null,
    val exampleAudio: Media? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CharacterVoice> =
            object : Parcelable.Creator<CharacterVoice> {
                override fun createFromParcel(parcel: Parcel): CharacterVoice {
                    return CharacterVoice(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Media.CREATOR.createFromParcel(parcel)
                        },
                    )
                }

                override fun newArray(size: Int): Array<CharacterVoice?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(voiceId)
        dest.writeString(name)
        dest.writeString(language)
        dest.writeString(label)
        // The flag is written before the Media data so the reader knows whether to consume any
        // Media data at all.
        if (exampleAudio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            exampleAudio.writeToParcel(dest, flags)
        }
    }
}
