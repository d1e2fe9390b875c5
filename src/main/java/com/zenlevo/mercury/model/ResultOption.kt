/*
 * Parcels a poll option: an optional item id, a description and a head image, with a secondary
 * constructor that builds one from an EditOption. The id and the image carry int presence flags,
 * while the description relies on writeString, which stores null itself.
 */
package com.zenlevo.mercury.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.mercury.db.EditingMedia

data class ResultOption(
        val pollItemId: Long? = 0,
        val optionDesc: String? = null,
        val headImage: EditingMedia? = null
) : Parcelable {
    /**
     * Takes the value of each EditOption wrapper. A null wrapper yields null for that field, even
     * for pollItemId, whose default of 0 is not used here.
     */
    constructor(editOption: EditOption): this(
            editOption.pollItemId?.value,
            editOption.optionDesc?.value,
            editOption.headImage?.value
    )
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ResultOption> = object : Parcelable.Creator<ResultOption> {
            override fun createFromParcel(source: Parcel): ResultOption = ResultOption(
                    if (source.readInt() != 0) source.readLong() else null,
                    source.readString(),
                    if (source.readInt() != 0) parcelableCreator<EditingMedia>().createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<ResultOption?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (pollItemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(pollItemId)
        }
        dest.writeString(optionDesc)
        if (headImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The image is written by its own writeToParcel and read through parcelableCreator, so
            // EditingMedia's layout must match on both sides.
            headImage.writeToParcel(dest, flags)
        }
    }
}
