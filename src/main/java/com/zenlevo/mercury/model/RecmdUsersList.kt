/*
 * Parcels a list of users and its pagination, exposing both through IListPayload. The list is
 * written as a presence flag, then a size, then each user, and the pagination follows with its own
 * flag; CREATOR reads them back in that order.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.User

data class RecmdUsersList(
    override val list: List<User>? = null,
    override val pagination: Pagination? = null
) : Parcelable, IListPayload<User> {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RecmdUsersList> = object : Parcelable.Creator<RecmdUsersList> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): RecmdUsersList {
                // A flag of 0 means a null list. An empty list writes 1 and then 0 and reads back
                // as an empty list, so null and empty stay distinct.
                val list: List<User>? = if (source.readInt() == 0) {
                    null
                } else {
                    // Element count followed by each user as a parcelable
                    val size = source.readInt()
                    val items = ArrayList<User?>(size)
                    var i = 0
                    while (i != size) {
                        items.add(source.readParcelable<User>(RecmdUsersList::class.java.classLoader))
                        i++
                    }
                    items as List<User>
                }
                return RecmdUsersList(
                    list,
                    if (source.readInt() != 0) parcelableCreator<Pagination>().createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<RecmdUsersList?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For two users this writes 1, then 2, then each user, and the reader loops exactly
            // size times.
            dest.writeInt(list.size)
            for (item in list) {
                dest.writeParcelable(item, flags)
            }
        }
        // The pagination comes after the list, so the reader must consume all the users before it
        // reads this flag.
        if (pagination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pagination.writeToParcel(dest, flags)
        }
    }
}
