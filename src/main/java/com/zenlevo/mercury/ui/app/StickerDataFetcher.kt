/*
 * Supplies Glide with an input stream for a sticker, keeping a local copy under dir and
 * downloading it first when missing. loadData resolves the uri path inside dir, rejects paths that
 * escape it, fetches absent files over HTTP into a temporary file that is renamed into place, then
 * opens the local file for the callback. The opened stream is kept in a field so cleanup can close
 * it afterwards.
 */
package com.zenlevo.mercury.ui.app

import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import java.io.InputStream
import timber.log.Timber
import okhttp3.OkHttpClient
import okhttp3.Request

class StickerDataFetcher(
    private val dir: File,
    private val uri: Uri
) : DataFetcher<InputStream> {

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        val file = File(dir, uri.path!!)
        Timber.d("sticker ${uri.path}")
        try {
            // Comparing canonical paths turns away a uri path whose ".." segments would resolve
            // outside dir.
            if (!isInsideDir(dir, file)) {
                throw IOException("Invalid sticker path")
            }
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                val url = uri.buildUpon().scheme("http").toString()
                val client = OkHttpClient()
                val request = Request.Builder()
                    .url(url)
                    .build()

                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                if (response.code != 200) {
                    response.close()
                    throw IOException("Download file error")
                }

                // With no body nothing is written, so opening the file below throws and the load
                // fails through the second catch.
                response.body?.let { body ->
                    val bytes = ByteArray(8192)
                    var read: Int
                    // Writing into a ".tmp" sibling and renaming it means a partial download never
                    // passes the exists check as a finished sticker.
                    val tmp = File(file.path + ".tmp")
                    body.byteStream().use { input ->
                        tmp.outputStream().use { output ->
                            while (input.read(bytes).also { read = it } != -1) {
                                output.write(bytes, 0, read)
                            }
                        }
                    }
                    if (!tmp.renameTo(file)) {
                        tmp.delete()
                        throw IOException("Download file error")
                    }
                }
            }
        } catch (e: IOException) {
            callback.onLoadFailed(e)
            return
        }
        try {
            inputStream = file.inputStream()
            callback.onDataReady(inputStream)
        } catch (e: IOException) {
            callback.onLoadFailed(e)
        }
    }

    private fun isInsideDir(base: File, file: File): Boolean {
        // The trailing separator stops a sibling such as "/data/stickers2" from matching a base of
        // "/data/stickers".
        val basePath = base.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    lateinit var inputStream: InputStream

    override fun cleanup() {
        // Loading can fail before any stream is opened, so the check keeps cleanup from reading
        // the unset lateinit field.
        if (::inputStream.isInitialized) {
            inputStream.close()
        }
    }

    override fun cancel() {
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
