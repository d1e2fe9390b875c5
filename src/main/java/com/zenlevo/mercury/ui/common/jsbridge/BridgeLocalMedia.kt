/*
 * Turns bridge media back into LocalMedia. toLocalMedia first decodes the id as the base64 JSON
 * written by LocalMedia.toBridge. If that JSON is malformed, it builds a LocalMedia from the URIs
 * instead.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.webkit.MimeTypeMap
import com.zenlevo.hermes.utils.toByteArrayAsBase64
import com.zenlevo.mercury.db.LocalMedia
import com.squareup.moshi.JsonEncodingException
import com.zhihu.matisse.MimeType

data class BridgeLocalMedia(
    val main: String,
    val id: String,
    val thumb: String? = null,
    val duration: Long? = null
) {
    fun toLocalMedia(): LocalMedia? {
        return try {
            val adapter = jsMoshi.adapter(LocalMedia::class.java)
            val bytes = id.toByteArrayAsBase64()
            val json = bytes.decodeToString()
            // fromJson can itself return null, and that null is passed on to the caller.
            adapter.fromJson(json)
        } catch (e: JsonEncodingException) {
            // The id does not hold the media JSON; rebuild it from the file URIs
            val main = this.main.replace("bridgefile://", "file://")
            val thumb = this.thumb?.let {
                it.replace("bridgefile://", "file://")
            }
            // The MIME type comes from the extension, so a path ending .png gives image/png, and
            // an unknown extension falls back to JPEG.
            val ext = MimeTypeMap.getFileExtensionFromUrl(main)
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                ?: MimeType.JPEG.toString()
            val media = LocalMedia(main, mime, 0, 0, thumb, this.duration ?: 0L)
            media
        }
    }
}
