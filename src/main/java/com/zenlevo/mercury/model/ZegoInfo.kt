/*
 * ZegoInfo holds four string values (uid, channel name, stream id and token) and can be passed
 * through an Android Parcel. writeToParcel writes the four strings in a fixed order, and the
 * nested Creator, published as CREATOR, reads them back in that same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class ZegoInfo(
    val uid: String,
    val channelName: String,
    val streamId: String,
    val token: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(channelName)
        dest.writeString(streamId)
        dest.writeString(token)
    }

    class Creator : Parcelable.Creator<ZegoInfo> {
        /**
         * The reads must follow the order of writeToParcel; each `!!` throws if the parcel yields
         * a null string.
         */
        override fun createFromParcel(parcel: Parcel) = ZegoInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ZegoInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZegoInfo> = Creator()
    }
}
