/*
 * Parcelable pair of an object id and an object type, each stored as a presence flag followed by
 * the value when present.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 返回中的宝藏主键 和 宝藏类型 数据类
 * */
data class TreasureIdTypePair(
    val objectId : Long ?= null,
    val objectType : Int ?= null
) : Parcelable {
    /**
     * Reads the id as a long and the type as an int, matching writeToParcel; when both are null
     * the parcel holds only two 0 ints.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        objectId?.let{
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // The type uses writeInt while the id uses writeLong, so the two fields take different
        // widths in the parcel.
        objectType?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TreasureIdTypePair(objectId=$objectId, objectType=$objectType)"
    }

    companion object CREATOR : Parcelable.Creator<TreasureIdTypePair> {
        override fun createFromParcel(parcel: Parcel): TreasureIdTypePair {
            return TreasureIdTypePair(parcel)
        }

        override fun newArray(size: Int): Array<TreasureIdTypePair?> {
            return arrayOfNulls(size)
        }
    }

}
