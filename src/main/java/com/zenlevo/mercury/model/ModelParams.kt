/*
 * Bundles optional camera look-at, projection and frame values. Each nested object is parcelled by
 * writing its fields inline behind a presence flag. Reading follows the same three-step order, so
 * the writer and the reader must stay aligned.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ModelParams(
    val lookAt: CameraCoordinate?,
    val projection: CameraProjection?,
    val frame: PlaneCoordinate?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (lookAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested values are written without their class name, so the reader must call the
            // matching type's creator directly.
            lookAt.writeToParcel(dest, flags)
        }
        if (projection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            projection.writeToParcel(dest, flags)
        }
        if (frame == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            frame.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ModelParams> {
        override fun createFromParcel(parcel: Parcel): ModelParams {
            return ModelParams(
                if (parcel.readInt() == 0) null else CameraCoordinate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CameraProjection.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<PlaneCoordinate>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ModelParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelParams> = Creator()
    }
}
