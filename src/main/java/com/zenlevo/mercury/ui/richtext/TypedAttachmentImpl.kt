/*
 * Tags one rich attachment with a kind string and holds it in the matching nullable slot, so it
 * can travel as a Parcel. writeToParcel emits the tag and then the five slots in a fixed order,
 * and the nested Creator reads them back in that same order. The constructor itself allows any mix
 * of filled slots, and the tag alone does not force one of them to be set.
 */
package com.zenlevo.mercury.ui.richtext

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.TypedAttachment
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable implementation where each nullable attachment is written as a presence flag
 * (0 or 1) followed by the attachment itself.
 */
data class TypedAttachmentImpl(
    val type: String = "",
    val link: LinkAttachment? = null,
    val media: MediaAttachment? = null,
    val poll: PollAttachment? = null,
    val mention: MentionAttachment? = null,
    val webBridge: WebBridgeAttachment? = null,
) : TypedAttachment {

    /**
     * False only when the tag is exactly "mention"; every other tag, known or not, yields true.
     */
    override val replaceAsSpace: Boolean
        get() = type != "mention"

    /**
     * Order is type, link, media, poll, mention, webBridge, and createFromParcel must read in
     * exactly this order. Reordering or adding a slot on one side only shifts every later read.
     * The tag is written without a presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            media.writeToParcel(dest, flags)
        }
        if (poll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            poll.writeToParcel(dest, flags)
        }
        if (mention == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mention.writeToParcel(dest, flags)
        }
        if (webBridge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            webBridge.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TypedAttachmentImpl> {
        /**
         * readString()!! throws if a null string sits where the tag is expected. Any nonzero flag
         * counts as present. A link-only instance reads as "link", then 1 and the link, then four
         * zeros.
         */
        override fun createFromParcel(parcel: Parcel): TypedAttachmentImpl = TypedAttachmentImpl(
            type = parcel.readString()!!,
            link = if (parcel.readInt() == 0) null else parcelableCreator<LinkAttachment>().createFromParcel(parcel),
            media = if (parcel.readInt() == 0) null else parcelableCreator<MediaAttachment>().createFromParcel(parcel),
            poll = if (parcel.readInt() == 0) null else parcelableCreator<PollAttachment>().createFromParcel(parcel),
            mention = if (parcel.readInt() == 0) null else parcelableCreator<MentionAttachment>().createFromParcel(parcel),
            webBridge = if (parcel.readInt() == 0) null else parcelableCreator<WebBridgeAttachment>().createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<TypedAttachmentImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TypedAttachmentImpl> = Creator()
    }
}
