/*
 * Carries the eye, center and up points as three Coordinate3D values through an Android Parcel,
 * each point writing itself in that order.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CameraCoordinate(
    val eye: Coordinate3D,
    val center: Coordinate3D,
    val up: Coordinate3D
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CameraCoordinate> {
        /**
         * Each call consumes the next Coordinate3D's bytes, so arguments run eye, center, up,
         * matching writeToParcel; reordering either side swaps points.
         */
        override fun createFromParcel(parcel: Parcel) = CameraCoordinate(
            parcelableCreator<Coordinate3D>().createFromParcel(parcel),
            parcelableCreator<Coordinate3D>().createFromParcel(parcel),
            parcelableCreator<Coordinate3D>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CameraCoordinate?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        eye.writeToParcel(parcel, flags)
        center.writeToParcel(parcel, flags)
        up.writeToParcel(parcel, flags)
    }
}
