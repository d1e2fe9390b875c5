/*
 * Wraps optional rich content data so it can be passed through a Parcel, writing a presence marker
 * before the data's own fields.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class RichContentResult(
    val content: RichContentResultData? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RichContentResult> {
        /**
         * A 0 marker yields null; anything else hands the remaining parcel to
         * RichContentResultData.CREATOR, which must read exactly what its writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): RichContentResult = RichContentResult(
            if (parcel.readInt() == 0) null else RichContentResultData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<RichContentResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentResult> = Creator()
    }
}
