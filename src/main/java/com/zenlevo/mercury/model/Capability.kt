/*
 * Pairs an optional Int type with an optional list of CapabilityContent, and parcels each field
 * behind a presence flag: 0 for null, or 1 followed by the value.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class Capability(
    val type: Int? = null,
    val contents: List<CapabilityContent>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Capability> {
        override fun createFromParcel(parcel: Parcel) = Capability(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ArrayList<CapabilityContent>().apply {
                val count = parcel.readInt()
                for (i in 0 until count) {
                    add(CapabilityContent.CREATOR.createFromParcel(parcel))
                }
            },
        )

        override fun newArray(size: Int): Array<Capability?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps a null type distinct from a stored 0.
        if (type == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(type) }
        if (contents == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            for (i in contents) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

}
