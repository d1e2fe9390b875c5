/*
 * Parcelable description of a local media item whose type flags are recomputed from mimeType
 * through MimeUtil on every read, so they always follow the current mimeType.
 */
package com.zenlevo.mercury.db

import android.net.Uri
import android.os.Parcelable
import com.zenlevo.hermes.utils.MimeUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalMedia(
    val uriString: String,
    val mimeType: String,
    val width: Int,
    val height: Int,
    val videoThumbUriString: String? = null,
    val duration: Long = 0
) : Parcelable {
    /**
     * Parcelize writes only primary constructor properties, so this overload turns the Uri into
     * uriString, and only that string travels in the parcel.
     */
    constructor(
        uri: Uri,
        mimeType: String,
        width: Int,
        height: Int,
        videoThumbUriString: String? = null,
        duration: Long = 0
    ) : this(uri.toString(), mimeType, width, height, videoThumbUriString, duration)

    val isImage: Boolean
        get() = MimeUtil.isImage(mimeType)

    val isVideo: Boolean
        get() = MimeUtil.isVideo(mimeType)

    val isWebp: Boolean
        get() = MimeUtil.isWebp(mimeType)

    val isImageOrVideo: Boolean
        get() = isVideo || isImage

    val isAudio: Boolean
        get() = MimeUtil.isAudio(mimeType)
}
