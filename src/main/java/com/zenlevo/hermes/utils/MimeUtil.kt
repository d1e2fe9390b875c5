/*
 * Classifies MIME strings, using exact matches for GIF and WebP and prefix checks for the image,
 * audio and video families.
 */
package com.zenlevo.hermes.utils

object MimeUtil {

    /** aac audio  */
   const val AUDIO_AAC = "audio/aac"

    fun isGif(mimeType: String): Boolean {
        return mimeType == "image/gif"
    }

    fun isWebp(mimeType: String): Boolean {
        return mimeType == "image/webp"
    }

    fun isImage(mimeType: String): Boolean {
        // Matching is by case-sensitive prefix only, so "image/png" passes but "Image/png" does
        // not.
        return mimeType.startsWith("image")
    }

    fun isAudio(mimeType: String): Boolean {
        return mimeType.startsWith("audio")
    }

    fun isVideo(mimeType: String): Boolean {
        return mimeType.startsWith("video")
    }
}
