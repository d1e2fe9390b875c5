/*
 * Parcels a nullable rating and a nullable count, each preceded by an int presence flag so that a
 * null survives the round trip instead of turning into 0.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class RatingCountInfo (
        val rating: Float? = null,
        val count: Int? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RatingCountInfo> = object : Parcelable.Creator<RatingCountInfo> {
            override fun createFromParcel(source: Parcel): RatingCountInfo = RatingCountInfo(
                if (source.readInt() != 0) source.readFloat() else null,
                if (source.readInt() != 0) source.readInt() else null
            )

            override fun newArray(size: Int): Array<RatingCountInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A flag of 0 means no value follows: a rating of null and a count of 5 write 0, 1, 5 and read
     * back as (null, 5).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(rating)
        }
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
    }
}
