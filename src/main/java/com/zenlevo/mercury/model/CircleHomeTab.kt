/*
 * Holds one tab's names, object id and type, link and optional Media icon. writeToParcel writes
 * them in a fixed order, and createFromParcel reads them back in that same order, so adding or
 * moving a field means changing both.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class CircleHomeTab(
        val name: String? = null,
        val originalName: String? = null,
        val objectId: Long = 0,
        val objectType: Int = 0,
        val link: String? = null,
        val linkIcon: Media? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(originalName)
            writeLong(objectId)
            writeInt(objectType)
            writeString(link)
            // writeParcelable writes the Media's class name before its data, or a null marker when
            // linkIcon is null, and readParcelable below relies on that.
            writeParcelable(linkIcon, flags)
        }
    }

    class Creator : Parcelable.Creator<CircleHomeTab> {
        override fun createFromParcel(parcel: Parcel) = CircleHomeTab(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable<Media>(CircleHomeTab::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<CircleHomeTab>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CircleHomeTab> = Creator()
    }
}
