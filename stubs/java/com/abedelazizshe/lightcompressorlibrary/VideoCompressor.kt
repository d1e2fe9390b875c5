// Stand-in for com.abedelazizshe.lightcompressorlibrary.VideoCompressor of LightCompressor (0.9.x),
// which Maven Central does not serve. Only start(), as the app calls it. It does no transcoding:
// the source (a path, or else a content uri) is copied to destPath on an IO thread, and the
// listener hears onStart, onProgress(100) and onSuccess, or onFailure with the error's message.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoCompressor : CoroutineScope by MainScope() {

    fun start(
        context: Context?,
        srcUri: Uri?,
        srcPath: String?,
        destPath: String,
        listener: CompressionListener,
        configureWith: Configuration,
    ) {
        launch {
            listener.onStart()
            val error = withContext(Dispatchers.IO) {
                try {
                    val input = if (srcPath != null && File(srcPath).exists()) {
                        FileInputStream(srcPath)
                    } else {
                        context!!.contentResolver.openInputStream(srcUri!!)!!
                    }
                    input.use { inp -> FileOutputStream(destPath).use { out -> inp.copyTo(out) } }
                    listener.onProgress(100f)
                    null
                } catch (e: Exception) {
                    e.message ?: e.toString()
                }
            }
            if (error == null) listener.onSuccess() else listener.onFailure(error)
        }
    }
}
