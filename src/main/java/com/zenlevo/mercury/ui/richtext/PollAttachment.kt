package com.zenlevo.mercury.ui.richtext

import android.os.Parcel
import android.os.Parcelable

/**
 * Poll attachment of rich content: it refers to an uploaded poll by [pollRefId]
 * or to a poll still being edited by [editingPollId]
 * */
data class PollAttachment(
        val pollRefId:Long=0,
        val editingPollId:String=""
) : Parcelable,RichAttachment {

    /**
     * this function is made for parceable
     * */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in Creator: the long first, then the string.
        dest.writeLong(pollRefId)
        dest.writeString(editingPollId)
    }

    /**
     * this function is made for parceable
     * */
    override fun describeContents(): Int = 0

    companion object {
        const val TYPE = "poll"
        @JvmField
        val CREATOR: Parcelable.Creator<PollAttachment> = Creator()
    }

    class Creator : Parcelable.Creator<PollAttachment> {
        /**
         * readString()!! throws on a null string; writeToParcel always writes a non-null
         * editingPollId.
         */
        override fun createFromParcel(parcel: Parcel) = PollAttachment(
                parcel.readLong(),
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PollAttachment?> =
                arrayOfNulls(size)
    }
}
