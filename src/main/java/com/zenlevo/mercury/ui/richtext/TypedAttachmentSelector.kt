/*
 * Holds an optional link and an optional media attachment and parcels them with no kind tag. Each
 * slot is written as a presence flag followed by its contents, and Creator reads them back in the
 * same order. takeAttachment rejects this type.
 */
package com.zenlevo.mercury.ui.richtext

import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercurymodel.TypedAttachment
import kotlinx.parcelize.parcelableCreator

data class TypedAttachmentSelector(
    val link: LinkAttachment? = null,
    val media: MediaAttachment? = null,
) : TypedAttachment {

    /**
     * The order is link then media. With no leading tag string, this layout cannot be read by
     * TypedAttachmentImpl's creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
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
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TypedAttachmentSelector> {
        /**
         * Any nonzero flag means present, and the reads must follow the order used in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TypedAttachmentSelector = TypedAttachmentSelector(
            link = if (parcel.readInt() == 0) null else parcelableCreator<LinkAttachment>().createFromParcel(parcel),
            media = if (parcel.readInt() == 0) null else parcelableCreator<MediaAttachment>().createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<TypedAttachmentSelector?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TypedAttachmentSelector> = Creator()
    }
}
