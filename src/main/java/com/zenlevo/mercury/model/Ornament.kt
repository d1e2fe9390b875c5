/*
 * Pairs an optional name with optional media and writes both to a Parcel, which CREATOR reads back
 * in the same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class Ornament(
    val name: String? = null,
    val media: Media? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            // writeParcelable records the media's class name before its contents, or a null
            // marker, so the reader needs a class loader to rebuild it.
            writeParcelable(media, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Ornament> {
        override fun createFromParcel(parcel: Parcel): Ornament {
            return Ornament(
                parcel.readString(),
                parcel.readParcelable(Ornament::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Ornament?> {
            return arrayOfNulls(size)
        }
    }
}
