// Stand-in for the Giphy SDK (com.giphy.sdk:ui, not served by Maven Central): the picker
// settings handed to the dialog in its arguments.
package com.giphy.sdk.ui

import android.os.Parcel
import android.os.Parcelable
import com.giphy.sdk.ui.themes.GPHTheme

data class GPHSettings(
    val theme: GPHTheme = GPHTheme.Automatic,
    val stickerColumnCount: Int = 3,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        dest.writeInt(stickerColumnCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GPHSettings> {
            override fun createFromParcel(source: Parcel) =
                GPHSettings(GPHTheme.valueOf(source.readString()!!), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<GPHSettings>(size)
        }
    }
}
