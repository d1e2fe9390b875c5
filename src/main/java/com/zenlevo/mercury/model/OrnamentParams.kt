/*
 * Describes where an ornament is placed: a name, an optional frame and a drawing order. It is
 * parcelled as the name, then a frame flag followed by the frame, then zOrder.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.Media

data class OrnamentParams(val ornamentName: String?,
                          val frame: PlaneCoordinate?,
                          val zOrder: Float = 0f) : Parcelable {
    /**
     * Because media is declared outside the constructor, it is left out of equals, hashCode, copy
     * and the parcel, so a recreated instance starts with media null.
     */
    var media: Media? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(ornamentName)
            if (frame == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The frame is written inline without its class name, so reading must use
                // PlaneCoordinate's own creator rather than readParcelable.
                frame.writeToParcel(dest, flags)
            }
            writeFloat(zOrder)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrnamentParams> {
        override fun createFromParcel(parcel: Parcel): OrnamentParams {
            return OrnamentParams(
                ornamentName = parcel.readString(),
                frame = if (parcel.readInt() == 0) null else parcelableCreator<PlaneCoordinate>().createFromParcel(parcel),
                zOrder = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<OrnamentParams?> {
            return arrayOfNulls(size)
        }
    }
}
