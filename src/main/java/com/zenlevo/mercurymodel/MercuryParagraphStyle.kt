/*
 * Describes a paragraph's style as an optional type string and an optional alignment string, with
 * constant values for each and a Parcelable form. isTitle is true only for the four heading types
 * h0 to h3, so lists, quotes and a null type are not titles. The parcel holds type then alignment,
 * and either may be null.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class MercuryParagraphStyle(val type: String? = null, val alignment: String? = null) : Parcelable {
    object Alignment {
        const val LEFT = "left"
        const val RIGHT = "right"
        const val CENTER = "center"
    }

    val isTitle: Boolean
        get() = type == Style.H0 || type == Style.H1 || type == Style.H2 || type == Style.H3

    object Style {
        const val H0 = "h0"
        const val H1 = "h1"
        const val H2 = "h2"
        const val H3 = "h3"
        const val UNORDERED_LIST = "unordered_list"
        const val QUOTE = "quote"
    }

    companion object {
        /**
         * DEFAULT has both type and alignment null, so it is not a title.
         */
        val DEFAULT = MercuryParagraphStyle()

        @JvmField
        val CREATOR: Parcelable.Creator<MercuryParagraphStyle> = Creator()
    }

    class Creator : Parcelable.Creator<MercuryParagraphStyle> {
        override fun createFromParcel(parcel: Parcel): MercuryParagraphStyle {
            // Type is read first and alignment second, matching the order in writeToParcel.
            return MercuryParagraphStyle(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MercuryParagraphStyle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(alignment)
    }
}
