/*
 * Holds a set of four optional color strings (background, text, border, solid) that can be passed
 * between Android components as a Parcelable. The companion CREATOR rebuilds a Style by reading
 * four strings in exactly the order writeToParcel writes them, so the two must change together.
 * The nested All object keeps a fixed list of ten palettes and picks one for any name string
 * through its hash code.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs

data class Style(
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val borderColor: String? = null,
    val solidColor: String? = null
): Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Style> {
            // Reads the four strings back in constructor order (background, text, border, solid),
            // matching writeToParcel.
            override fun createFromParcel(source: Parcel) = with(source) {
                Style(
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Style>(size)
        }
    }

    @Suppress("ArrayInDataClass")
    object All {

        /**
         * Ten palettes; the list size is the modulus in getStyle, so adding or removing entries
         * reassigns styles to existing names.
         */
        private val styles = listOf(
            // red
            Style("#9A43001E", "#FF2E7E", "#FF2E7E", "#F1347C"),
            // orange
            Style("#9A391201", "#FF7335", "#FF7335", "#FF793E"),
            // yellow
            Style("#9A382500", "#ECAC16", "#ECAC16", "#F3AA00"),
            // green
            Style("#9A112702", "#6FC445", "#6FC445", "#6CBE44"),
            // light green
            Style("#9A002920", "#00CFA5", "#00CFA5", "#00B994"),
            // light blue
            Style("#9A001535", "#0AB2F6", "#0AB2F6", "#00ADF3"),
            // blue
            Style("#9A050337", "#969BFF", "#969BFF", "#6068FF"),
            // purple
            Style("#9A190034", "#A465FF", "#A465FF", "#8633FF"),
            // deep purple
            Style("#9A2C003A", "#D33EFF", "#D33EFF", "#C500FF"),
            // pink
            Style("#9A360135", "#FC38CF", "#FC38CF", "#F234C6")
        )

        /**
         * Maps a name to a palette by hash. Kotlin's % keeps the dividend's sign, so a hash of -23
         * gives -3, and abs turns it into index 3 (green). The remainder is always between -9 and
         * 9, so abs cannot overflow. The same name always maps to the same style.
         */
        fun getStyle(name: String): Style = styles[abs(name.hashCode() % styles.size)]
    }

    override fun describeContents() = 0

    /**
     * Writes fields in the order that createFromParcel reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeString(textColor)
        dest.writeString(borderColor)
        dest.writeString(solidColor)
    }
}
