/*
 * Adapts a model Media to ImageProvider by choosing which stored resource's URL to return for a
 * target size, an index or the best quality. For a video that has a cover, each URL lookup reads
 * the cover's resources instead of the video's own. A missing resource yields an empty string
 * rather than null. View size and height are derived from the media's resources.
 */
package com.zenlevo.mercury.ui.common.view

import android.util.Size
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercurymodel.Media
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaImageProvider(
    val media: Media,
    override val mediaId: String,
) : ImageProvider {
    override fun getBestFitImageUrl(targetSize: Size): String {
        // A video without a cover falls through to the media's own resources, the same as an
        // image.
        return if (media.isVideo && media.cover != null) {
            media.cover?.getBestFitResource(targetSize)?.url.orEmpty()
        } else {
            media.getBestFitResource(targetSize)?.url.orEmpty()
        }
    }

    override fun getBestFitViewSize(
        boundingSize: Size,
        keepsSizeIfSmaller: Boolean,
    ): Size {
        // Media without a usable resource size takes the whole bounding size.
        return media.getBestFitViewSize(boundingSize, keepsSizeIfSmaller) ?: boundingSize
    }

    override val bestQualityImageUrl: String get() {
        return if (media.isVideo && media.cover != null) {
            media.cover?.bestQualityResource?.url.orEmpty()
        } else {
            media.bestQualityResource?.url.orEmpty()
        }
    }

    override fun getImageUrlByIndex(index: Int): String {
        return if (media.isVideo && media.cover != null) {
            media.cover?.getResourceByIndex(index)?.url.orEmpty()
        } else {
            media.getResourceByIndex(index)?.url.orEmpty()
        }
    }

    override val mediaLevel: Int? get() {
        return media.mediaLevel
    }

    override val isVideo: Boolean
        get() = media.isVideo

    override fun toEditingMedia(): EditingMedia {
        return media.toEditingMedia()
    }

    /**
     * The height follows the best-quality resource's aspect ratio: width 200 on an 800x600
     * resource gives 150. With no resource or a zero width it returns 0.
     */
    override fun getHeightForWidth(width: Int): Int {
        val resource = media.bestQualityResource
        return if (resource == null || resource.width == 0) {
            0
        } else {
            width * resource.height / resource.width
        }
    }
}
