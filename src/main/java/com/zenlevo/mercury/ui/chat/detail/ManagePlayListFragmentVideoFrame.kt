/*
 * Decodes the frame nearest the 1-microsecond mark of the video at the given path into a Bitmap.
 * It returns null when getFrameAtTime cannot produce a frame.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

fun retrieveVideoFrameFromVideo(videoPath: String): Bitmap? {
    MediaMetadataRetriever().use { metaDataSource ->
        metaDataSource.setDataSource(videoPath, HashMap())
        metaDataSource.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST)
    }
    val metaDataSourceNew = MediaMetadataRetriever()
    metaDataSourceNew.setDataSource(videoPath, HashMap())
    val bound = metaDataSourceNew.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST)
    metaDataSourceNew.release()
    return bound
}
