/*
 * Holds the settings for one media pick request as an immutable data class. Every setting except
 * the accepted MIME types and maxCount has a default. Its companion supplies two preset MIME type
 * sets.
 */
package com.zenlevo.mercury.ui.common

import android.util.Size
import com.zenlevo.mercury.db.EditingMedia
import com.zhihu.matisse.MimeType
import java.io.File

data class PickMediaConfig(
    val mimeTypes: Set<MimeType>,
    val maxCount: Int,
    val cropAspectRatio: Size? = null,
    val autoApplyIfMaxIsOne: Boolean = true,
    val allowsDelete: Boolean = false,
    val enableCapture: Boolean = true,
    val subdir: File? = null,
    val chooseBg: Boolean = false,
    val media: EditingMedia? = null,
    val allowReset: Boolean = false,
    val giphyEnable: Boolean = true,
    val showCancel: Boolean = false,
    val prefix: String = "default-",
    val maxVideoCount: Int? = null,
    val showSingleMediaType: Boolean? = null,
    val videoMaxDuration: Int = 300,
    val maxSize: Int = Int.MAX_VALUE,
    val compressedSize: Size? = null,
    val aiEnable: Boolean = true,
    val directChooseIfOnlyOneSource: Boolean = true,
    val audioPicker: Boolean = false,
) {
    companion object{
        fun ofChatBubble() = setOf(MimeType.PNG, MimeType.WEBP)
        /**
         * Combines Matisse's full image type set with MP4, giving every image type plus one video
         * type.
         */
        fun ofSupportType() = MimeType.ofImage() + MimeType.MP4
    }
}
