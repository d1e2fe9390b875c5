/*
 * Holds near, far and focalLength doubles, defaulting to 0.01, 100.0 and 28.0, and parcels them as
 * three raw doubles in declaration order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class CameraProjection(
    val near: Double = 0.01,
    val far: Double = 100.0,
    val focalLength: Double = 28.0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CameraProjection> {
        /**
         * Reads are positional: first double becomes near, second far, third focalLength, so
         * writeToParcel's order must not change.
         */
        override fun createFromParcel(parcel: Parcel) = CameraProjection(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<CameraProjection?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(near)
        parcel.writeDouble(far)
        parcel.writeDouble(focalLength)
    }
}
