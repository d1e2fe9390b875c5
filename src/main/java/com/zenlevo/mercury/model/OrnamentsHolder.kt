/*
 * Groups a named list of ornaments and parcels it by writing the name, then the list with each
 * Ornament flattened inline. CREATOR reads the same sequence back.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class OrnamentsHolder(
    val name: String? = null,
    val ornaments: List<Ornament>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            // Presence flag, then size and each ornament in order
            if (ornaments == null) {
                writeInt(0)
            } else {
                // A flag of 1 followed by size 0 marks an empty list, so an empty list comes back
                // empty and a null list comes back null.
                writeInt(1)
                writeInt(ornaments.size)
                for (ornament in ornaments) {
                    ornament.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrnamentsHolder> {
        override fun createFromParcel(parcel: Parcel): OrnamentsHolder {
            val name = parcel.readString()
            val ornaments: ArrayList<Ornament>?
            if (parcel.readInt() == 0) {
                ornaments = null
            } else {
                val size = parcel.readInt()
                ornaments = ArrayList(size)
                repeat(size) {
                    // Elements carry no class header, so each one is rebuilt directly by
                    // Ornament's creator, which reads a string and then the media slot.
                    ornaments.add(Ornament.CREATOR.createFromParcel(parcel))
                }
            }
            return OrnamentsHolder(name, ornaments)
        }

        override fun newArray(size: Int): Array<OrnamentsHolder?> {
            return arrayOfNulls(size)
        }
    }
}
