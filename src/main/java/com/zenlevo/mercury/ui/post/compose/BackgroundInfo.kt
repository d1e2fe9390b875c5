/*
 * Parcelable value holding an optional EditingMedia background, a colour string and two display
 * settings, written to a Parcel by hand. The nested Creator reads the fields back in the same
 * order, and the Parcelable machinery finds it through the CREATOR field. The size getter derives
 * dimensions from the background and uses 1 for any missing value.
 */
package com.zenlevo.mercury.ui.post.compose

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.parcelableCreator

import com.zenlevo.mercury.db.EditingMedia

data class BackgroundInfo(
    val background: EditingMedia?,
    val backgroundColor: String?,
    val showEmpty: Boolean = true,
    val displayMode: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag comes before the background, because a null Parcelable cannot be read back
        // directly. The Creator reads this flag first, so the write order here must match the read
        // order there.
        if (background == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            background.writeToParcel(dest, flags)
        }
        dest.writeString(backgroundColor)
        dest.writeInt(if (showEmpty) 1 else 0)
        dest.writeInt(displayMode)
    }

    class Creator : Parcelable.Creator<BackgroundInfo> {
        override fun createFromParcel(parcel: Parcel): BackgroundInfo {
            // Kotlin evaluates these arguments left to right, which matches the write order: flag
            // and background, colour, showEmpty as 0 or 1, then displayMode.
            return BackgroundInfo(
                if (parcel.readInt() == 0) null else parcelableCreator<EditingMedia>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BackgroundInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundInfo> = Creator()
    }

    /**
     * For example, a background with width 640 and null height gives Size(640, 1), and a null
     * background gives Size(1, 1).
     */
    val size: Size
        get() = background?.let { Size(it.width ?: 1, it.height ?: 1) } ?: Size(1, 1)
}
