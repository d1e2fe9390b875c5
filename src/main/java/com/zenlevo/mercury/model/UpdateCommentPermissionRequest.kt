/*
 * Wraps an optional comment permission type and carries it across Parcels. A presence flag goes
 * before the value, so null survives the round trip.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class UpdateCommentPermissionRequest(
    val commentPermissionType: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 or 1) followed by the value
        if (commentPermissionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentPermissionType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateCommentPermissionRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateCommentPermissionRequest {
            // A flag of 0 gives null and nothing more is read. Any other flag reads the next int
            // as the type, so 1 followed by 3 gives 3.
            return UpdateCommentPermissionRequest(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<UpdateCommentPermissionRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCommentPermissionRequest> = Creator()
    }
}
