/*
 * Poll carries a poll's ids, timing, title, options and extensions, and can be passed through a
 * Parcel. writeToParcel writes each nullable field as an int presence flag (0 for null, 1 for
 * present) followed by the value. CREATOR reads the fields back in exactly the same order, so the
 * two must be edited together. voteSum and myVote are derived from pollItemList once per instance,
 * on first access. Extensions follows the same flag-then-value layout for its threadId.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Poll(
    val pollId: Long? = 0,
    val uid: Long? = 0,
    val parentId: Long? = 0,
    val parentType: Int? = 0,
    val duration: Int? = null,
    val createdTime: Long? = 0,
    val expireTime: Long? = null,
    val title: String? = null,
    val pollItemList: List<PollItem>? = null,
    val extensions: Extensions? = null
) : Parcelable {

    // expireTime is in seconds
    val calcIsEnded: Boolean
        get() = expireTime != null && expireTime!! <= System.currentTimeMillis() / 1000

    /**
     * Adds up votesCount across all items and caches the total; a null or empty list gives 0. For
     * example, items with 3 and 5 votes give 8.
     */
    val voteSum: Int by lazy {
        var sum = 0
        if (pollItemList != null) {
            for (item in pollItemList) {
                sum += item.votesCount
            }
        }
        sum
    }

    // id of the item the current user voted for
    val myVote: Long? by lazy {
        // Takes the first item whose votedValue is 1, so only one id is kept if several items
        // match. It is null when the list is null or no item matches.
        val item = pollItemList?.find { it.votedValue == 1 }
        item?.pollItemId
    }

    companion object {
        const val MAX_TITLE_LENGTH = 200
        const val MAX_OPTION_DESC_LENGTH = 50

        @JvmField
        val CREATOR: Parcelable.Creator<Poll> = object : Parcelable.Creator<Poll> {
            override fun createFromParcel(parcel: Parcel): Poll {
                // Named arguments are evaluated in the order they are written here, which matches
                // the write order; each presence flag is read just before its value.
                return Poll(
                    pollId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    uid = if (parcel.readInt() == 0) null else parcel.readLong(),
                    parentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    parentType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                    createdTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    expireTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    title = parcel.readString(),
                    pollItemList = if (parcel.readInt() == 0) null else {
                        // The count comes right after the presence flag. Each PollItem then reads
                        // its own fields in turn, so PollItem's read and write layouts must
                        // consume exactly the same bytes or every later field shifts.
                        val size = parcel.readInt()
                        val list = ArrayList<PollItem>(size)
                        for (i in 0 until size) {
                            list.add(PollItem.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    extensions = if (parcel.readInt() == 0) null else Extensions.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Poll?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A pollId of 42 writes int 1 then long 42, while null writes only int 0.
        if (pollId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(pollId)
        }
        if (uid == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(uid)
        }
        if (parentId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(parentId)
        }
        if (parentType == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(parentType)
        }
        if (duration == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        if (createdTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(createdTime)
        }
        if (expireTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(expireTime)
        }
        // No separate flag here, because writeString records null itself and readString returns
        // it.
        dest.writeString(title)
        if (pollItemList == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many to read. An empty list
            // writes 1 then 0 and comes back as an empty list, not null.
            dest.writeInt(pollItemList.size)
            for (item in pollItemList) {
                item.writeToParcel(dest, flags)
            }
        }
        if (extensions == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Written inline without a class name, which is why the reader calls
            // Extensions.CREATOR directly.
            extensions.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Extensions(
        val threadId: Long? = 0
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extensions> = object : Parcelable.Creator<Extensions> {
                override fun createFromParcel(parcel: Parcel): Extensions {
                    return Extensions(
                        threadId = if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<Extensions?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same layout as Poll's fields: int 0 for null, otherwise int 1 then the long.
            if (threadId == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(threadId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
