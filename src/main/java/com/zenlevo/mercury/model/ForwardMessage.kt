/*
 * Pairs an original RtmMessage with an optional attached one and carries both through a Parcel;
 * writeToParcel and CREATOR must write and read the fields in the same order.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

data class ForwardMessage(
    val originalMessage: RtmMessage,
    val attachedMessage: RtmMessage? = null,
) : Parcelable {

    fun getLastMessageId(): Long {
        // Returns the larger of the two message ids, starting from 0 when nothing is attached, so
        // an original id of 42 with no attachment gives 42.
        var maxMessage = attachedMessage?.messageId ?: 0L
        if(originalMessage.messageId > maxMessage){
            maxMessage = originalMessage.messageId
        }
        return maxMessage
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The original is written first because createFromParcel reads it before the presence
        // flag.
        originalMessage.writeToParcel(parcel, flags)
        // A leading flag marks whether an attached message follows
        if(attachedMessage == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            attachedMessage.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ForwardMessage> {
        override fun createFromParcel(parcel: Parcel): ForwardMessage {
            return ForwardMessage(
                RtmMessage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RtmMessage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ForwardMessage?> {
            return arrayOfNulls(size)
        }
    }
}
