/*
 * Carries a non-null content string and an optional rich format across Parcel boundaries, writing
 * the string first and the format second, and reading them back in that same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.RichFormat

data class RichContentResultData constructor(
        val content: String,
        val richFormat: RichFormat? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(content)
            writeParcelable(richFormat, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RichContentResultData> {
        /**
         * Fields must be read in the order writeToParcel wrote them, and a null string here throws
         * because content is non-null.
         */
        override fun createFromParcel(parcel: Parcel): RichContentResultData {
            return RichContentResultData(
                    parcel.readString()!!,
                    parcel.readParcelable(RichContentResultData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RichContentResultData?> {
            return arrayOfNulls(size)
        }
    }
}
