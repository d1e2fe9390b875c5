/*
 * Describes a dice (id, icon and animation media, one media per side, and a name) and carries it
 * across Parcel boundaries. writeToParcel and Creator.createFromParcel walk the same five
 * properties in the same order. Only the id and the side list carry an explicit presence flag. The
 * icon, the animation and the name rely on writeParcelable and writeString, which accept null.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class Dice(
    val diceId: Long? = 0L,
    val icon: Media? = null,
    val animation: Media? = null,
    val sides: List<Media>? = null,
    val name: String? = null): Parcelable {

    override fun toString(): String {
        return "Dice(diceId=$diceId" +
                ", icon=$icon" +
                ", animation=$animation" +
                ", sides=$sides" +
                ", name=$name)"
    }

    // Nullable id and side list are preceded by a presence flag (0 = null, 1 = present);
    // the side list is written as its size followed by the elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (diceId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(diceId)
        }
        // writeParcelable writes its own null marker, so no presence flag is added for icon or
        // animation.
        dest.writeParcelable(icon, flags)
        dest.writeParcelable(animation, flags)
        // Example: three sides write 1, 3, then three parcelables; a null list writes only 0.
        if (sides == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sides.size)
            for (side in sides) dest.writeParcelable(side, flags)
        }
        // A null name round-trips as null through writeString and readString.
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {

        const val scheme = "dice"

        @JvmField
        val CREATOR: Parcelable.Creator<Dice> = Creator()
    }

    class Creator : Parcelable.Creator<Dice> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Dice {
            // Flag 0 yields null, not the constructor default of 0L.
            val diceId = if (parcel.readInt() == 0) null else parcel.readLong()
            val icon = parcel.readParcelable<Media>(Dice::class.java.classLoader)
            val animation = parcel.readParcelable<Media>(Dice::class.java.classLoader)
            val sides = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val mediaList = ArrayList<Media?>(size)
                repeat(size) {
                    // The read loop adds exactly the written count of side media.
                    mediaList.add(parcel.readParcelable(Dice::class.java.classLoader))
                }
                mediaList as List<Media>
            }
            val name = parcel.readString()
            return Dice(
                    diceId = diceId,
                    icon = icon,
                    animation = animation,
                    sides = sides,
                    name = name
            )
        }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<Dice?> = arrayOfNulls(size)
    }
}
