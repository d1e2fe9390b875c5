package com.zenlevo.mercury.ui.common

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.zenlevo.hermes.utils.TextUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zenlevo.mercurymodel.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies mediaSource into public Pictures and asks the media scanner to index it; returns
 * task.complete's result, so false if task was already completed.
 */
suspend fun CoroutineScope.saveMediaToPictures(owner: FragmentActivity,context: FragmentActivity, mediaSource: String,task: CompletableDeferred<Boolean>): Boolean {
     try {
         val ext = File(mediaSource).extension
         // The same source always maps to the same name, so a repeat save overwrites the earlier
         // copy.
         val fileName = TextUtil.md5(mediaSource)
         val targetFileName = fileName+"."+ext
         val path =
             Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
         if (!path.exists() && !path.mkdirs()) return task.complete(false)

         val f = File(path, targetFileName)
         val filePath = f.absolutePath
         try {
             val input = owner.contentResolver.openInputStream(Uri.parse(mediaSource))
             BufferedInputStream(input).use { bufferedInput ->
                 FileOutputStream(f).use { output ->
                     val data = ByteArray(1024)
                     var count: Int
                     while (bufferedInput.read(data).also { count = it } != -1) {
                         output.write(data, 0, count)
                     }
                 }
             }
         } catch (e: java.lang.Exception) {
             e.printStackTrace()
             return task.complete(false)
         }
         MediaScannerConnection.scanFile(context,
             arrayOf(File(filePath).path),
             null
         ) { _, _ -> }
         return task.complete(true)

     } catch (e: IOException) {
         return task.complete(false)
     }
 }

/**
 * Saves a local file url into public Pictures. False when the fragment has no activity or the
 * copy fails.
 */
suspend fun Fragment.saveLocalMedia(url: String): Boolean {
    val activity = activity ?: return false
    val task = CompletableDeferred<Boolean>()
    return withContext(Dispatchers.IO) {
        saveMediaToPictures(activity, activity, url, task)
    }
}

/**
 * Downloads the media (its video when it has one, else its best image) and saves it like
 * saveLocalMedia, keeping the url's file extension.
 */
suspend fun Fragment.saveRemoteMedia(media: Media?): Boolean {
    val url = media?.videoUrl ?: media?.bestQualityResource?.url ?: return false
    val context = context ?: return false
    val file = withContext(Dispatchers.IO) {
        try {
            val cached = Glide.with(context).asFile().load(url).submit().get()
            val ext = MimeTypeMap.getFileExtensionFromUrl(url).ifEmpty { "jpg" }
            File(context.cacheDir, "${cached.nameWithoutExtension}.$ext").also {
                cached.copyTo(it, overwrite = true)
            }
        } catch (e: Exception) {
            null
        }
    } ?: return false
    return saveLocalMedia(Uri.fromFile(file).toString())
}

/**
 * Writes [inputStream] into public Pictures as name.extension and asks the media scanner to index
 * it; false when the folder or the copy fails. [isStatic] tells a still image from an animated
 * one, which the copy does not need.
 */
fun saveInputStream(
    activity: FragmentActivity,
    inputStream: java.io.InputStream,
    extension: String,
    isStatic: Boolean,
    name: String,
): Boolean {
    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    if (!path.exists() && !path.mkdirs()) return false
    val f = File(path, "$name.$extension")
    try {
        inputStream.use { input -> FileOutputStream(f).use { input.copyTo(it) } }
    } catch (e: IOException) {
        return false
    }
    MediaScannerConnection.scanFile(activity, arrayOf(f.path), null) { _, _ -> }
    return true
}
