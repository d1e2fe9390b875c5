/*
 * Holds an interest's optional name, optional style and numeric id, and flattens them into an
 * Android Parcel. The creator rebuilds the object by reading the fields in exactly the order
 * writeToParcel writes them.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class Interest(
    val insName: String? = null,
    val style: Style? = null,
    val insId: Long = 0
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Interest> {
        override fun createFromParcel(parcel: Parcel): Interest {
            // Reads the name first. It then reads an int: 0 means no style, and any other value
            // means a Style record follows. The id comes last.
            return Interest(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else Style.CREATOR.createFromParcel(parcel) },
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Interest?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(insName)
        // Presence flag, then the style itself when set
        style.let { if (it == null) dest.writeInt(0) else {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } }
        // The id is written after the style, so a reader must consume the whole Style record
        // before it reaches the id.
        dest.writeLong(insId)
    }
}
