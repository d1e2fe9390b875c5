/*
 * Carries the display settings for a bottom sheet as Parcelable data, so they can be written to a
 * Parcel and rebuilt from it. Writing and reading must follow the same field order.
 */
package com.zenlevo.hermes.nav

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetOptions(
    val preferredHeightProportion: Float = 0f,
    val disableSlide: Boolean = false,
    val maxHeightProportion: Float = 0f,
    val hideShadowBackground: Boolean = false,
    val cancelWhenTouchOutside: Boolean = false,
    val shouldExpand: Boolean = false,
    val alwaysShowSoftInput: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(preferredHeightProportion)
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any nonzero
        // int as true.
        dest.writeInt(if (disableSlide) 1 else 0)
        dest.writeFloat(maxHeightProportion)
        dest.writeInt(if (hideShadowBackground) 1 else 0)
        dest.writeInt(if (cancelWhenTouchOutside) 1 else 0)
        dest.writeInt(if (shouldExpand) 1 else 0)
        dest.writeInt(if (alwaysShowSoftInput) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetOptions> {
        override fun createFromParcel(parcel: Parcel): BottomSheetOptions {
            // Reads in the exact order writeToParcel wrote them: a float, an int, a float, then
            // four ints.
            return BottomSheetOptions(parcel.readFloat(), parcel.readInt() != 0, parcel.readFloat(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,)
        }

        override fun newArray(size: Int): Array<BottomSheetOptions?> {
            return arrayOfNulls(size)
        }
    }
}
