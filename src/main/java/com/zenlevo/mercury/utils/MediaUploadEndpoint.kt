package com.zenlevo.mercury.utils

import com.zenlevo.mercurymodel.Media
import multipart.MediaPart

interface MediaUploadEndpoint {
    /**
     * Returns the resulting Media; the thumbnail part may be omitted.
     */
    suspend fun upload(
        levelId: Long,
        originalFileName: String,
        filePart: MediaPart,
        optionalThumbnail: MediaPart? = null
    ): Media
}
