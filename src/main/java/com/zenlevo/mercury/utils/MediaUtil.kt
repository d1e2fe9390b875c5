/*
 * Wraps the callback-driven LightCompressor `VideoCompressor` so callers get one outcome, and adds
 * a stream copy helper. `compressVideoLight` registers a listener whose callbacks complete a
 * `CompletableDeferred`, then suspends on it. `compressVideoBlocking` runs that function inside
 * `runBlocking` on `Dispatchers.IO` for callers outside coroutines. `copyFile` closes both streams
 * it is given.
 */
package com.zenlevo.mercury.utils

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.FileOutputStream
import java.io.InputStream

internal fun compressVideoBlocking(
    context: Context,
    sourceUri: Uri,
    sourcePath: String,
    destPath: String,
    configuration: Configuration
): Boolean {
    // Blocks the calling thread until the listener reports success, failure or cancellation.
    return runBlocking(Dispatchers.IO) {
        return@runBlocking compressVideoLight(context, sourceUri, sourcePath, destPath, configuration)
    }
}

suspend fun compressVideoLight(
    context: Context,
    sourceUri: Uri,
    sourcePath: String,
    destPath: String,
    configuration: Configuration
): Boolean {
    // Success yields true and cancellation yields false. A failure is rethrown from `await`, so
    // callers get an exception rather than false.
    val task = CompletableDeferred<Boolean>()
    VideoCompressor.start(context, sourceUri, sourcePath, destPath, object : CompressionListener {
            override fun onStart() {}

            override fun onSuccess() {
                task.complete(true)
            }

            override fun onFailure(failureMessage: String) {
                task.completeExceptionally(IllegalStateException(failureMessage))
            }

            override fun onProgress(percent: Float) {}

            override fun onCancelled() {
                task.complete(false)
            }
    }, configuration)
    // Suspends until one of the listener callbacks completes the deferred.
    return task.await()
}

/**
 * Both streams are closed when copying ends, including when read or write throws.
 */
fun copyFile(inputStream: InputStream, outputStream: FileOutputStream) {
    inputStream.use { input ->
        outputStream.use { output ->
            val buffer = ByteArray(1024) // buffer size
            while (true) {
                val byteCount = input.read(buffer)
                // `read` returns -1 only at end of stream. Otherwise it may fill fewer than 1024
                // bytes, so only `byteCount` bytes are written.
                if (byteCount == -1) break
                output.write(buffer, 0, byteCount)
            }
        }
    }
}
