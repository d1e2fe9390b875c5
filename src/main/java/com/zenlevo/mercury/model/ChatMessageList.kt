/*
 * Flattens two optional lists of RtmMessage into an Android Parcel and rebuilds them in the same
 * order, msgList first and then list. Each list starts with an int flag, where 0 means null, so a
 * null list and an empty list come back as different values. Reading has to mirror writing
 * exactly, because the parcel holds no field names.
 */
package com.zenlevo.mercury.model

import parcelhelpers.ParcelWriter
import android.os.Parcel
import android.os.Parcelable

data class ChatMessageList(val msgList: List<RtmMessage>? = null, val list: List<RtmMessage>? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single 0 marks null, and nothing else is written for this field.
        if (msgList == null) {
            dest.writeInt(0)
        } else {
            // non-null marker and list header first, then each item
            val iterator = ParcelWriter.writeList(dest, 1, msgList)
            while (iterator.hasNext()) {
                (iterator.next() as RtmMessage).writeToParcel(dest, flags)
            }
        }
        // The second list uses the same format right after the first, so reordering these blocks
        // needs the same change in createFromParcel.
        if (list == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelWriter.writeList(dest, 1, list)
            while (iterator.hasNext()) {
                (iterator.next() as RtmMessage).writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatMessageList> {
        override fun createFromParcel(parcel: Parcel): ChatMessageList {
            // A flag of 0 gives null; otherwise the count follows, and a count of 0 gives an empty
            // list rather than null.
            val msgList =
                if (0 == parcel.readInt()) null
                else {
                    // cnt presizes the ArrayList. The loop ends once the index equals
                    // cnt.
                    val cnt = parcel.readInt()
                    // A negative count would make the ArrayList constructor throw.
                    val ret = ArrayList<RtmMessage>(cnt)
                    var i = 0
                    // each pass reads one item into the list
                    while (i != cnt) {
                        ret.add(RtmMessage.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    ret
                }
            val list =
                if (0 == parcel.readInt()) null
                else {
                    val cnt = parcel.readInt()
                    val ret = ArrayList<RtmMessage>(cnt)
                    var i = 0
                    while (i != cnt) {
                        ret.add(RtmMessage.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    ret
                }
            return ChatMessageList(msgList, list)
        }

        override fun newArray(size: Int): Array<ChatMessageList?> {
            return arrayOfNulls(size)
        }
    }

}
