/*
 * Wraps PersonalSettings with a source label and an update timestamp. It parcels them by nesting
 * the settings record first, followed by the source string and the timestamp long.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class LocalDataPersonalSettings(
    val content: PersonalSettings,
    val source: String,
    val updatedAt: Long
): Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalDataPersonalSettings> {
        /**
         * Delegates to the PersonalSettings creator to read the nested record in place, so source
         * and updatedAt must start exactly where that record ends. The !! throws if a null string
         * is read.
         */
        override fun createFromParcel(parcel: Parcel) = LocalDataPersonalSettings(
            content = PersonalSettings.CREATOR.createFromParcel(parcel),
            source = parcel.readString()!!,
            updatedAt = parcel.readLong()
        )
        override fun newArray(size: Int) = arrayOfNulls<LocalDataPersonalSettings?>(size)
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is written because content is non-null, so the nested record always
        // comes first.
        content.writeToParcel(dest, flags)
        dest.writeString(source)
        dest.writeLong(updatedAt)
    }
}
