package com.zenlevo.mercury.ui.common

import android.graphics.Bitmap
import com.zenlevo.hermes.utils.saveAsJpgToTempFile
import timber.log.Timber
import java.io.IOException

/**
 * Writes the bitmap as a JPEG into the temporary directory and returns the file's path, or null
 * when it cannot be written.
 */
fun Bitmap.saveBitmapToImageFile(quality: Int = 100): String? = try {
    saveAsJpgToTempFile("image", quality, null).absolutePath
} catch (e: IOException) {
    Timber.e(e)
    null
}
