/*
 * Wraps an optional join condition type. It is parceled as a presence flag followed by the value,
 * so a null condition comes back as null after unparcelling instead of becoming 0.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class CircleJoinCondition(
        val conditionType: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Presence flag (0 = null, 1 = present) followed by the value
            if (conditionType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(conditionType)
            }
        }
    }

    class Creator : Parcelable.Creator<CircleJoinCondition> {
        /**
         * A flag of 0 gives null and reads nothing more; any other flag reads the value, so 1 then
         * 2 gives conditionType 2.
         */
        override fun createFromParcel(parcel: Parcel) =
                CircleJoinCondition(if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<CircleJoinCondition>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleJoinCondition> = Creator()
    }
}
