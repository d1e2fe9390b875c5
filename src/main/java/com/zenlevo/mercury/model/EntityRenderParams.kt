/*
 * Groups model, podium coordinate, animation and ornament render parameters, and hand-writes their
 * Parcelable form. Each of the four fields is written after a 1/0 presence int, and the two lists
 * also carry a size. The reader mixes explicit CREATOR objects with kotlinx.parcelize
 * parcelableCreator lookups for PlaneCoordinate and AnimationParams.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class EntityRenderParams(
    val model: ModelParams?,
    val podium: PlaneCoordinate?,
    val animations: List<AnimationParams>?,
    val ornaments: List<OrnamentParams>?,
) :
    Parcelable {

    /**
     * Write order is model, podium, animations, then ornaments. For example, a null model, a set
     * podium, empty animations and null ornaments give 0, 1, the podium data, 1, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (model != null) {
            dest.writeInt(1)
            model.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (podium != null) {
            dest.writeInt(1)
            podium.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (animations != null) {
            dest.writeInt(1)
            dest.writeInt(animations.size)
            animations.forEach { it.writeToParcel(dest, flags) }
        } else {
            dest.writeInt(0)
        }
        if (ornaments != null) {
            dest.writeInt(1)
            dest.writeInt(ornaments.size)
            ornaments.forEach { it.writeToParcel(dest, flags) }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EntityRenderParams> {
        /**
         * Each field's presence int is read before its data. The ornaments branch tests != 0
         * instead of == 0 but decodes the same flag.
         */
        override fun createFromParcel(parcel: Parcel): EntityRenderParams {
            return EntityRenderParams(
                model = if (parcel.readInt() == 0) null else ModelParams.CREATOR.createFromParcel(parcel),
                podium = if (parcel.readInt() == 0) null else parcelableCreator<PlaneCoordinate>().createFromParcel(parcel),
                animations = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<AnimationParams>(size).also { list ->
                        repeat(size) {
                            // parcelableCreator resolves AnimationParams' creator on every
                            // iteration of the loop.
                            list.add(parcelableCreator<AnimationParams>().createFromParcel(parcel))
                        }
                    }
                },
                ornaments = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<OrnamentParams>(size).also { list ->
                        repeat(size) {
                            list.add(OrnamentParams.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<EntityRenderParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityRenderParams> = Creator()
    }
}
