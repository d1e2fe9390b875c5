package com.zenlevo.mercury.ui.common

import android.net.Uri
import com.zenlevo.hermes.utils.saveAsJpgToTempFile
import com.zenlevo.mercury.utils.VideoInfo
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * Writes the video's representative frame as a JPEG file into directory (the temporary directory
 * when null) and returns the file's Uri; null when the video gives no frame or the file cannot be
 * written.
 */
fun getVideoDefaultThumbPath(info: VideoInfo, directory: File?): Uri? {
    val frame = info.representativeFrame ?: return null
    return try {
        Uri.fromFile(frame.saveAsJpgToTempFile("thumb", 100, directory))
    } catch (e: IOException) {
        Timber.e(e)
        null
    }
}
