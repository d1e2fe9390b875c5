/*
 * Describes a background as a colour string, an optional image and dimming settings, and moves it
 * through a Parcel. The exists helpers report whether a colour or an image is actually set.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.zenlevo.mercury.model

import parcelhelpers.ParcelWriter
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class CircleBackground(
    val backgroundColor: String? = null,
    val backgroundImage: Media? = null,
    val dimBackground: Boolean? = null,
    val dimOpacity: Float = 0f,
    val displayMode: Int = 0
) : Parcelable {
    /**
     * A colour only counts when the string is non-null and non-empty.
     */
    fun getColorExists() = backgroundColor != null && backgroundColor.isNotEmpty()
    /**
     * Gives false when the image or its resourceList is null, or when the list is empty.
     */
    fun getImageExists() = backgroundImage?.resourceList?.isNotEmpty() == true
    fun getExists() = getImageExists() || getColorExists()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(backgroundColor);
            writeParcelable(backgroundImage, flags);
            if (dimBackground == null) {
                dest.writeInt(0)
            } else {
                ParcelWriter.writeBoolean(dest, 1, dimBackground)
            }
            // dimOpacity and displayMode cannot be null, so they are written raw without a flag.
            writeFloat(dimOpacity);
            writeInt(displayMode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleBackground> {
        override fun createFromParcel(parcel: Parcel): CircleBackground {
            return CircleBackground(
                backgroundColor = parcel.readString(),
                backgroundImage = parcel.readParcelable(CircleBackground::class.java.classLoader),
                dimBackground = if (0 == parcel.readInt()) null else 0 != parcel.readInt(),
                dimOpacity = parcel.readFloat(),
                displayMode = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CircleBackground?> {
            return arrayOfNulls(size)
        }
    }
}
