/*
 * Pairs a required multipart upload part with an optional cover part.
 */
package com.zenlevo.mercury.ui.common

import okhttp3.MultipartBody

data class LocalFileInfo(
    val mainPart: MultipartBody.Part,
    val coverPart: MultipartBody.Part?
)
