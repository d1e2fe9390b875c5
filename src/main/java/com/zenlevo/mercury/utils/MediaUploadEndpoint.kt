/*
 * Declares a suspending multipart upload of a file, with an optional thumbnail part, under a level
 * id, returning Media.
 */
package com.zenlevo.mercury.utils

import com.zenlevo.mercurymodel.Media
import okhttp3.MultipartBody

interface MediaUploadEndpoint {
    suspend fun upload(
        levelId: Long,
        originalFileName: String,
        filePart: MultipartBody.Part,
        optionalThumbnail: MultipartBody.Part? = null
    ): Media
}
