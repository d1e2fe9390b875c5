/*
 * Holds a companion's configuration and carries it across Android Parcels. writeToParcel writes
 * the fields in a fixed order, putting an int 0/1 flag before each nullable nested object. CREATOR
 * reads them back in that same order, so any change to one side must be made on the other. Status
 * supplies the int codes stored in companionStatus.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class CompanionSettings(
    val character: Character? = null,
    val systemCompanionSphere: Boolean = false,
    val companionStatus: Int = Status.ACTIVE,
    val categoryId: Long = 0,
    val frame: Media? = null,
    val threadId: Long = 0,
    val enabled: Boolean = false,
) : Parcelable {

    object Status {
        const val ACTIVE = 1
        const val MUTE_FOR_2_HOURS = 2
        const val MUTE_FOR_1_DAY = 3
        const val TURN_OFF = 4
    }

    /**
     * True only when the status is ACTIVE and a character is set; for example MUTE_FOR_1_DAY (3)
     * gives false even with a character, and systemCompanionSphere is not consulted.
     */
    fun getAllowSystemSphere(): Boolean {
        return companionStatus == Status.ACTIVE && character != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 1 means Character's own data follows; flag 0 means nothing more is written for it.
        if (character == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            character.writeToParcel(dest, flags)
        }
        dest.writeInt(if (systemCompanionSphere) 1 else 0)
        dest.writeInt(companionStatus)
        dest.writeLong(categoryId)
        if (frame == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            frame.writeToParcel(dest, flags)
        }
        dest.writeLong(threadId)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanionSettings> {
            override fun createFromParcel(parcel: Parcel): CompanionSettings {
                val character = if (parcel.readInt() == 0) null else Character.CREATOR.createFromParcel(parcel)
                // Named arguments are evaluated in the order written, and each one consumes the
                // next value from the parcel, so this order must mirror writeToParcel.
                return CompanionSettings(
                    character = character,
                    systemCompanionSphere = parcel.readInt() != 0,
                    companionStatus = parcel.readInt(),
                    categoryId = parcel.readLong(),
                    frame = if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null,
                    threadId = parcel.readLong(),
                    enabled = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CompanionSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
