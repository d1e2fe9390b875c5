/*
 * Decorator that forwards every image query to a wrapped `ImageProvider` and adds an `nsfw` flag
 * that decides whether the media should be hidden. The flag combines the user's global setting,
 * the media level and the list of media IDs the user already chose to view. It is `Parcelable`:
 * `writeToParcel` and `createFromParcel` must handle fields in the same order and with the same
 * encodings.
 */
package com.zenlevo.mercury.utils

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.MediaImageProvider
import com.zenlevo.mercury.ui.common.view.NestedImageProvider
import com.zenlevo.mercury.ui.common.view.loop

class NSFWImageProvider(
    override val provider: ImageProvider,
    private val viewNSFWContentMediaList: List<Long>,
    private val authorIsMe: Boolean,
    val uid: Long,
    private val showNSFWContent: Boolean,
) : NestedImageProvider {
    /**
     * Reads fields in exactly the order `writeToParcel` writes them. The `!!` throw if the parcel
     * holds no provider or no array. Booleans are decoded as non-zero ints.
     */
    companion object CREATOR : Parcelable.Creator<NSFWImageProvider> {
        override fun createFromParcel(parcel: Parcel): NSFWImageProvider {
            return NSFWImageProvider(
                provider = parcel.readParcelable<ImageProvider>(NSFWImageProvider::class.java.classLoader)!!,
                viewNSFWContentMediaList = parcel.createLongArray()!!.asList(),
                authorIsMe = parcel.readInt() != 0,
                uid = parcel.readLong(),
                showNSFWContent = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<NSFWImageProvider?> {
            return arrayOfNulls(size)
        }
    }

    // Media of level 4 are never hidden; media the user chose to view are not hidden either
    val nsfw: Boolean
        get() = !showNSFWContent && provider.mediaLevel != null && provider.mediaLevel != 4 &&
            provider.loop { (this as? MediaImageProvider)?.media?.mediaId } !in viewNSFWContentMediaList

    /**
     * This and every member below only delegate to the wrapped provider, so the wrapper changes no
     * URLs, sizes or media data.
     */
    override val mediaId: String?
        get() = provider.mediaId

    override val mediaLevel: Int?
        get() = provider.mediaLevel

    override fun getImageUrlByIndex(index: Int): String = provider.getImageUrlByIndex(index)

    override fun getHeightForWidth(width: Int): Int = provider.getHeightForWidth(width)

    override fun getBestFitViewSize(boundingSize: Size, keepsSizeIfSmaller: Boolean): Size =
        provider.getBestFitViewSize(boundingSize, keepsSizeIfSmaller)

    override fun getBestFitImageUrl(targetSize: Size): String =
        provider.getBestFitImageUrl(targetSize)

    override val bestQualityImageUrl: String
        get() = provider.bestQualityImageUrl

    override fun toEditingMedia(): EditingMedia = provider.toEditingMedia()

    override val isVideo: Boolean
        get() = provider.isVideo

    /**
     * Order is provider, viewed ID list, authorIsMe, uid, showNSFWContent; booleans are written as
     * 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(provider, flags)
        dest.writeLongArray(viewNSFWContentMediaList.toLongArray())
        dest.writeInt(if (authorIsMe) 1 else 0)
        dest.writeLong(uid)
        dest.writeInt(if (showNSFWContent) 1 else 0)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int = 0
}
