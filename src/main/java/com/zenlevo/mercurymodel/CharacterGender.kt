/*
 * Holds a gender code plus an optional free-text value and flattens them into an Android Parcel so
 * they can travel in intents or bundles. The creator reads an int and then a string, the same
 * order writeToParcel writes them, so the two sides must change together.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

// Represents the character's chosen gender.
data class CharacterGender(
    val gender: Int = 0,
    val customizedGender: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CharacterGender> =
            object : Parcelable.Creator<CharacterGender> {
                override fun createFromParcel(parcel: Parcel): CharacterGender {
                    return CharacterGender(
                        parcel.readInt(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<CharacterGender?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(gender)
        dest.writeString(customizedGender)
    }
}
