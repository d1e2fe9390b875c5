/*
 * Wraps a locally stored media item so it can be shown wherever an ImageProvider is expected.
 * Every URL lookup returns the same local URI, and it prefers the video thumbnail when there is
 * one. Sizes come from the item's own width and height.
 */
package com.zenlevo.mercury.ui.common.view

import android.util.Size
import com.zenlevo.hermes.utils.getAspectFitTo
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.toEditingMedia
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalMediaImageProvider(
    val media: LocalMedia,
    override val mediaId: String,
) : ImageProvider {
    override fun getBestFitImageUrl(targetSize: Size): String {
        return media.videoThumbUriString ?: media.uriString
    }

    override fun getBestFitViewSize(
        boundingSize: Size,
        keepsSizeIfSmaller: Boolean,
    ): Size {
        return Size(media.width, media.height).getAspectFitTo(boundingSize, keepsSizeIfSmaller)
    }

    override val bestQualityImageUrl: String get() {
        return media.videoThumbUriString ?: media.uriString
    }

    override fun getImageUrlByIndex(index: Int): String {
        return media.videoThumbUriString ?: media.uriString
    }

    /**
     * Local items report a fixed level of 4 rather than a value taken from the media.
     */
    override val mediaLevel: Int? get() {
        return 4
    }

    override val isVideo: Boolean
        get() = media.isVideo

    override fun toEditingMedia(): EditingMedia {
        return media.toEditingMedia()
    }

    /**
     * The width is scaled by the item's aspect ratio with integer division: width 300 on a
     * 1920x1080 item gives 300*1080/1920 = 168. A zero media width returns 0 instead of dividing
     * by zero.
     */
    override fun getHeightForWidth(width: Int): Int {
        return if (media.width == 0) {
            0
        } else {
            width * media.height / media.width
        }
    }
}
