/*
 * Wraps another image provider together with an optional link string. Each image, size, media and
 * editing query is forwarded unchanged to the wrapped provider, so the link is the only data of
 * its own. Parceling writes the wrapped provider first and then the link, and CREATOR reads them
 * back in that same order.
 */
package com.zenlevo.mercury.utils

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.NestedImageProvider

class LinkImageProvider(
    override val provider: ImageProvider,
    val link: String? = null
) : NestedImageProvider {
    override fun getImageUrlByIndex(index: Int): String =
        provider.getImageUrlByIndex(index)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel: provider first, then
        // the nullable link.
        dest.writeParcelable(provider, flags)
        dest.writeString(link)
    }

    override val isVideo: Boolean
        get() = provider.isVideo

    override fun toEditingMedia(): EditingMedia = provider.toEditingMedia()

    override val mediaLevel: Int?
        get() = provider.mediaLevel

    override val mediaId: String?
        get() = provider.mediaId

    override fun getBestFitViewSize(boundingSize: Size, keepsSizeIfSmaller: Boolean): Size =
        provider.getBestFitViewSize(boundingSize, keepsSizeIfSmaller)

    override val bestQualityImageUrl: String
        get() = provider.bestQualityImageUrl

    override fun getBestFitImageUrl(targetSize: Size): String =
        provider.getBestFitImageUrl(targetSize)

    override fun getHeightForWidth(width: Int): Int =
        provider.getHeightForWidth(width)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkImageProvider> {
            override fun createFromParcel(parcel: Parcel): LinkImageProvider =
                LinkImageProvider(
                    parcel.readParcelable(LinkImageProvider::class.java.classLoader)!!,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<LinkImageProvider?> = arrayOfNulls(size)
        }
    }
}
