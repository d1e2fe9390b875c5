/*
 * Uses the same parcel layout as RichContentResultData, but the text may also be null, so a holder
 * with neither field set writes two nulls and reads back unchanged.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.RichFormat

data class RichTextHolder(
        val text: String? = null,
        val richFormat: RichFormat? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeParcelable(richFormat, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RichTextHolder> {
        /**
         * Reads the text and then the format, matching writeToParcel, and the class loader lets
         * the platform instantiate the RichFormat.
         */
        override fun createFromParcel(parcel: Parcel): RichTextHolder {
            return RichTextHolder(
                    parcel.readString(),
                    parcel.readParcelable(RichTextHolder::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RichTextHolder?> {
            return arrayOfNulls(size)
        }
    }
}
