/*
 * Groups a sticker id, an optional Sticker and the users who reacted, and parcels them as a long,
 * a wrapped sticker, then a counted list. Creator reads the same sequence and uses the size prefix
 * to know how many ReactionUser entries to rebuild.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Sticker

data class MessageReaction(

        val stickerId: Long = 0,
        val sticker: Sticker? = null,
        val reactionUserList: List<ReactionUser> = emptyList()
) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(stickerId)
                // writeParcelable also records the class name, so readParcelable below can restore
                // the sticker, or null, through the given class loader.
                dest.writeParcelable(sticker, flags)
                // list size first, then each entry
                dest.writeInt(reactionUserList.size)
                // Entries carry no flag or class name of their own, so they can only be read back
                // through ReactionUser.CREATOR.
                reactionUserList.forEach {
                        it.writeToParcel(dest, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<MessageReaction> {
                override fun createFromParcel(parcel: Parcel): MessageReaction {
                        val stickerId = parcel.readLong()
                        val sticker = parcel.readParcelable<Sticker>(MessageReaction::class.java.classLoader)
                        val size = parcel.readInt()
                        // The capacity is preset from the count; a size of 0 gives an empty list,
                        // and the loop must run exactly size times to stay aligned.
                        val reactionUserList = ArrayList<ReactionUser>(size)
                        for (i in 0 until size) {
                                reactionUserList.add(ReactionUser.CREATOR.createFromParcel(parcel))
                        }

                        return MessageReaction(
                                stickerId,
                                sticker,
                                reactionUserList
                        )
                }

                override fun newArray(size: Int): Array<MessageReaction?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MessageReaction> = Creator()
        }
}
