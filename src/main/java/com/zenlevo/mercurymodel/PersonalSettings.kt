/*
 * Holds user preferences, currently only the return-to-send choice, and converts them to and from
 * a Parcel.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

//Preferences from User
data class PersonalSettings constructor(
    //return to send messages
    val returnToSend: Boolean? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalSettings> = Creator()
    }

    class Creator : Parcelable.Creator<PersonalSettings> {
        override fun newArray(size: Int) = arrayOfNulls<PersonalSettings>(size)

        override fun createFromParcel(source: Parcel) = PersonalSettings(
            returnToSend = if (source.readInt() == 0) null else source.readInt() != 0
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The nullable Boolean uses up to two ints for its three states: null writes 0, true
            // writes 1 then 1, and false writes 1 then 0. Reading treats any nonzero second int as
            // true.
            returnToSend?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

}
