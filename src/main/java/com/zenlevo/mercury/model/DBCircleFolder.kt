/*
 * Wraps an optional CircleFolder as a Parcelable. writeToParcel emits a presence flag and then the
 * folder's own fields. Creator reads the flag and delegates to CircleFolder.CREATOR only when it
 * is non-zero.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class DBCircleFolder(val content: CircleFolder? = null) : Parcelable {

    override fun describeContents(): Int = 0

    // The content is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (content == null) dest.writeInt(0) else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DBCircleFolder> = Creator()
    }

    class Creator : Parcelable.Creator<DBCircleFolder> {
        /**
         * The flag must be read before the folder data, mirroring the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DBCircleFolder = DBCircleFolder(
                content = if (parcel.readInt() == 0) null else CircleFolder.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DBCircleFolder?> = arrayOfNulls(size)
    }
}
