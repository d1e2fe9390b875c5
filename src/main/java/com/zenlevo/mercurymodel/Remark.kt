/*
 * Carries a remark text attached to an object identified by id and type. It is parcelled as a
 * long, an int, then a string that may be null, in that fixed order, and the Parcel constructor
 * reads it back the same way. equals and hashCode both use all three fields.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

data class Remark(
    val objectId : Long,
    val objectType : Int,
    val remark : String? = null
) : Parcelable {

    override fun toString(): String {
        return "Remark(objectId=$objectId, objectType=$objectType, remark=$remark)"
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Remark) return false

        if (objectId != other.objectId) return false
        if (objectType != other.objectType) return false
        if (remark != other.remark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = objectId.hashCode()
        // Combines fields with a multiplier of 31; for example, objectId 0, objectType 2 and a
        // null remark give 31*(31*0+2)+0 = 62.
        result = 31 * result + objectType
        result = 31 * result + (remark?.hashCode() ?: 0)
        return result
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(objectId)
        parcel.writeInt(objectType)
        parcel.writeString(remark)
    }

    companion object CREATOR : Parcelable.Creator<Remark> {
        override fun createFromParcel(parcel: Parcel): Remark {
            return Remark(parcel)
        }

        override fun newArray(size: Int): Array<Remark?> {
            return Array(size) { null }
        }
    }

}
