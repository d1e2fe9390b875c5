/*
 * Downloads an image from a URL, re-encodes it as a JPEG temp file and wraps that file as local
 * media of the given size, returning null on failure.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.ui.common.createTempFile
import com.zenlevo.mercury.ui.common.saveByteStreamToFile
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request

internal fun fetchLocalMedia(url: String, width: Int, height: Int): LocalMedia? {
    return try {
        val request = Request.Builder().url(url).build()
        val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))
        // A non-success status closes the response here, because the body is never read on this
        // path.
        if (!response.isSuccessful) {
            response.close()
            return null
        }
        val body = response.body ?: return null
        body.use { responseBody ->
            val tempWebp = createTempFile("webp_to_local", ".webp")
            saveByteStreamToFile(responseBody.byteStream(), tempWebp)
            val tempJpg = createTempFile("local_jpg", ".jpg")
            // The download is saved to a temp file first, then decoded to a bitmap and written as
            // JPEG at quality 85; the first temp file is deleted after.
            tempWebp.inputStream().use { inputStream ->
                tempJpg.outputStream().use { outputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
                }
            }
            tempWebp.delete()
            val uri = Uri.parse(tempJpg.absolutePath)
            LocalMedia(uri, "image/jpeg", width, height)
        }
    } catch (_: Exception) {
        null
    }
}
