/*
 * Holds a poll in editable form and moves it through an Android Parcel field by field. The
 * secondary constructor builds one from a Poll and wraps each item's icon in EditingMedia.
 * writeToParcel and Creator.createFromParcel must keep exactly the same field order and flags. If
 * a field is added or reordered in one but not the other, every later value is misread.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercury.db.EditingMedia

data class EditPoll(

    val pollId: Long? = 0,

    val uid: Long? = 0,

    val parentId: Long? = 0,

    val duration: Int? = null,

    val parentType: Int? = 0,

    val title: String? = null,

    val pollItemList: List<ResultOption>? = null,

    val voteSum: Int = 0,

    val expireTime: Long? = null,

    val extensions: Poll.Extensions? = null
): Parcelable {

    /**
     * A null pollItemList stays null, and each item keeps its id and content.
     */
    constructor(poll: Poll) : this(
        poll.pollId, poll.uid, poll.parentId, poll.duration, poll.parentType, poll.title,
        poll.pollItemList?.map {
            // An item with no icon gets a null EditingMedia instead of a wrapped one.
            ResultOption(it.pollItemId, it.content, it.icon?.let { media -> EditingMedia(media) })
        },
        poll.voteSum, poll.expireTime, poll.extensions
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag
        if (pollId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The id fields default to 0 rather than null. A default EditPoll therefore writes 1
            // then 0L here, while the null duration writes only 0.
            dest.writeLong(pollId!!)
        }

        if (uid == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(uid!!)
        }

        if (parentId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(parentId!!)
        }

        if (duration == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }

        if (parentType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(parentType!!)
        }

        // writeString encodes null by itself, so title needs no presence flag. readString reads it
        // back at the same position.
        dest.writeString(title)

        if (pollItemList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(pollItemList.size)
            for (item in pollItemList) {
                item.writeToParcel(dest, flags)
            }
        }

        // voteSum is non-nullable, so it is written with no flag.
        dest.writeInt(voteSum)

        if (expireTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(expireTime!!)
        }

        if (extensions == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Delegates to Poll.Extensions' own parcel format, which Poll.Extensions.CREATOR reads
            // back.
            extensions!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EditPoll> {
        override fun createFromParcel(parcel: Parcel): EditPoll {
            // Kotlin evaluates the arguments left to right, so each flag is read just before its
            // value. For example, a null pollId and uid 5 are read as 0, then 1 and 5.
            return EditPoll(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size is read only after a flag of 1.
                    val size = parcel.readInt()
                    val list = ArrayList<ResultOption>(size)
                    for (i in 0 until size) {
                        list.add(ResultOption.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else Poll.Extensions.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EditPoll?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so that Parcel can find CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EditPoll> = Creator()
    }
}
