/*
 * Parcels a chat character record. writeToParcel writes characterId, energyLevel behind a presence
 * flag, nftId, ownCount, isBuiltIn as an int, and then a flag followed by the nested
 * MessageSentReward's own parcel data. Creator.createFromParcel reads the same sequence back, so
 * both sides must keep one order.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

public data class ChatCharacter(
    public val characterId: Long,
    public val energyLevel: Int? = null,
    public val nftId: Long,
    public val ownCount: Int = 0,
    public val isBuiltIn: Boolean = false,
    public val messageSentReward: MessageSentReward? = null,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ChatCharacter> = Creator()
    }

    public class Creator : Parcelable.Creator<ChatCharacter> {
        override fun createFromParcel(source: Parcel): ChatCharacter {
            // Any nonzero int decodes as isBuiltIn true. The reward is parsed through
            // parcelableCreator only after a nonzero flag, so an absent reward uses just its flag
            // int.
            return ChatCharacter(
                characterId = source.readLong(),
                energyLevel = if (source.readInt() == 0) null else source.readInt(),
                nftId = source.readLong(),
                ownCount = source.readInt(),
                isBuiltIn = source.readInt() != 0,
                messageSentReward = source.readInt().takeIf { it != 0 }?.let {
                    parcelableCreator<MessageSentReward>().createFromParcel(source)
                }
            )
        }

        override fun newArray(size: Int): Array<ChatCharacter?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(characterId)
        // A presence flag precedes each optional value
        if (energyLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(energyLevel)
        }
        dest.writeLong(nftId)
        dest.writeInt(ownCount)
        dest.writeInt(if (isBuiltIn) 1 else 0)
        // This flag must be written before the nested reward data, because the reader checks it to
        // decide whether to call the MessageSentReward creator.
        dest.writeInt(if (messageSentReward == null) 0 else 1)
        messageSentReward?.writeToParcel(dest, flags)
    }
}
