/*
 * Holds character styling for text: four on/off flags plus optional foreground and background
 * color strings, with an all-off DEFAULT and a Parcelable form. writeToParcel stores each flag as
 * an int, 1 for true and 0 for false, then the two colors. Creator reads them back in the same
 * order, so reordering either side would swap fields.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class MercuryTextStyle(
        val bold: Boolean = false,
        val italic: Boolean = false,
        val strikethrough: Boolean = false,
        val underline: Boolean = false,
        val foregroundColor: String? = null,
        val backgroundColor: String? = null
) : Parcelable {

    companion object {
        val DEFAULT = MercuryTextStyle()

        @JvmField
        val CREATOR: Parcelable.Creator<MercuryTextStyle> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (bold) 1 else 0)
        parcel.writeInt(if (italic) 1 else 0)
        parcel.writeInt(if (strikethrough) 1 else 0)
        parcel.writeInt(if (underline) 1 else 0)
        parcel.writeString(foregroundColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MercuryTextStyle> {
        override fun createFromParcel(parcel: Parcel): MercuryTextStyle {
            // Any nonzero int reads as true. The positional arguments follow the constructor order
            // bold, italic, strikethrough, underline, foreground, background.
            return MercuryTextStyle(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MercuryTextStyle?> {
            return arrayOfNulls(size)
        }
    }

}
