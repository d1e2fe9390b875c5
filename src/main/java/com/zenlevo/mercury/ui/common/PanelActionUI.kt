/*
 * Holds a title string id, a colour, a drawable id and an extra-background flag for drawing a
 * panel action, and writes all four to a Parcel as ints so it can go wherever a Parcelable is
 * accepted.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PanelActionUI(@StringRes val title: Int,
                         @ColorInt val color: Int,
                         @DrawableRes val imageRes: Int,
                         val showExtraBg: Boolean = false) : Parcelable {

    /**
     * The write order is title, color, imageRes, showExtraBg, which createFromParcel must read in
     * the same order; a new field has to go in the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(color)
        dest.writeInt(imageRes)
        dest.writeInt(if (showExtraBg) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PanelActionUI> {
        override fun createFromParcel(parcel: Parcel): PanelActionUI {
            // Arguments are evaluated left to right to match the write order, and the flag is true
            // for any nonzero int, not just 1.
            return PanelActionUI(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PanelActionUI?> {
            return arrayOfNulls(size)
        }
    }
}
