/*
 * Carries an optional pagination and an optional chat thread across an Android Parcel. Each field
 * is written in declaration order as an int flag (0 for null, 1 for present) followed by the
 * object's own bytes, and CREATOR reads them back in that same order.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class RandomParty(
        val pagination: Pagination? = null,
        val thread: Chat? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RandomParty> = object : Parcelable.Creator<RandomParty> {
            override fun createFromParcel(source: Parcel): RandomParty = RandomParty(
                if (source.readInt() != 0) parcelableCreator<Pagination>().createFromParcel(source) else null,
                if (source.readInt() != 0) Chat.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<RandomParty?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (pagination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The pagination is written by its own writeToParcel but read back through
            // parcelableCreator, so both must agree on Pagination's layout.
            pagination.writeToParcel(dest, flags)
        }
        if (thread == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thread.writeToParcel(dest, flags)
        }
    }
}
