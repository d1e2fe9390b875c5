/*
 * Parcels an optional vibrate flag as ints so that null, false and true stay distinct. For
 * example, null is written as [0], true as [1, 1] and false as [1, 0].
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class PushSettings(
    val vibrate: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag first, then the value as 0/1
        val vibrate = this.vibrate
        if (vibrate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (vibrate) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PushSettings> {
        override fun createFromParcel(parcel: Parcel): PushSettings {
            // The second readInt runs only when the presence flag is non-zero, so a null value
            // consumes just one int, as the writer wrote.
            return PushSettings(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PushSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushSettings> = Creator()
    }
}
