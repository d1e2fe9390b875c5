/*
 * Reads a video's size, duration, bit rate and rotation through a MediaMetadataRetriever, and
 * keeps that retriever open so frames can be fetched later. The two factories differ only in how
 * they choose the data source. If reading fails, the factory releases the retriever and rethrows.
 * A returned VideoInfo owns the retriever, so close must be called when done, and frames should
 * not be requested after that.
 */
package com.zenlevo.mercury.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.zenlevo.mercury.ui.common.commaCountText
import java.util.HashMap

data class VideoInfo(
    val width: Int,
    val height: Int,
    val duration: Long,
    val rotation: Int,
    val bitRate: Int,
    private val mmr: MediaMetadataRetriever
) {
    /**
     * A rotation of 90 or 270 swaps the axes, so a 1920x1080 file with rotation 90 displays as
     * 1080x1920.
     */
    val displayWidth get() = if (rotation == 90 || rotation == 270) height else width
    val displayHeight get() = if (rotation == 90 || rotation == 270) width else height
    /**
     * Fetched on first read and then cached, including a null result.
     */
    val representativeFrame: Bitmap? by lazy {
        mmr.getFrameAtTime()
    }

    /**
     * timeUs is in microseconds, and the result is the sync frame closest to it rather than an
     * exact frame.
     */
    fun getFrameAtTime(timeUs: Long): Bitmap? =
        mmr.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

    fun close() {
        mmr.release()
    }

    /**
     * Uses the rotated dimensions, so a square video is not landscape.
     */
    val isLandscape get() = displayWidth > displayHeight

    override fun toString(): String {
        return "(${width}x$height), bitRate=${bitRate.toLong().commaCountText}, rot=$rotation"
    }

    companion object {
        fun fromUri(context: Context, uri: Uri): VideoInfo {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(context, uri)
                // Missing metadata becomes 0. A non-numeric value throws NumberFormatException,
                // which the catch turns into a release and rethrow.
                val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toInt() ?: 0
                val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt() ?: 0
                // Duration is in milliseconds.
                val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLong() ?: 0L
                val bitRate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    ?.toInt() ?: 0
                val rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?.toInt() ?: 0
                return VideoInfo(width, height, duration, rotation, bitRate, mmr)
            } catch (e: Exception) {
                // The retriever is released here because no VideoInfo will exist to own and close
                // it.
                mmr.release()
                throw e
            }
        }

        fun fromUrl(context: Context, url: String): VideoInfo {
            val mmr = MediaMetadataRetriever()
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Network URLs are opened with no extra request headers.
                    mmr.setDataSource(url, HashMap<String, String>())
                } else if (url.startsWith("content://") || url.startsWith("file://")) {
                    // These schemes are resolved through the Context.
                    mmr.setDataSource(context, Uri.parse(url))
                } else {
                    // Fallback: treat as a plain path
                    mmr.setDataSource(url)
                }

                val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toInt() ?: 0
                val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt() ?: 0
                val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLong() ?: 0L
                val bitRate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    ?.toInt() ?: 0
                val rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?.toInt() ?: 0

                return VideoInfo(width, height, duration, rotation, bitRate, mmr)
            } catch (e: Exception) {
                mmr.release()
                throw e
            }
        }
    }
}
