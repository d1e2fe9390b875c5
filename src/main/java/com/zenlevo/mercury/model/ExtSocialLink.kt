/*
 * Describes a social link entry with optional icon media, link, name, platformType and username,
 * and makes it Parcelable by hand: writeToParcel writes the fields in declaration order and
 * Creator reads them back in that order, so a change to one must be mirrored in the other.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class ExtSocialLink(
    val icon: Media? = null,
    val link: String? = null,
    val name: String? = null,
    val platformType: Int? = null,
    val username: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(icon, flags)
        dest.writeString(link)
        dest.writeString(name)
        // 0 marks a missing platformType, 1 is followed by its value
        when (platformType) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(platformType)
            }
        }
        dest.writeString(username)
    }

    class Creator : Parcelable.Creator<ExtSocialLink> {
        override fun createFromParcel(parcel: Parcel): ExtSocialLink {
            return ExtSocialLink(
                parcel.readParcelable(ExtSocialLink::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ExtSocialLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtSocialLink> = Creator()
    }
}
