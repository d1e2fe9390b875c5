package com.zenlevo.mercury.ui.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import com.zenlevo.hermes.nav.ActivityResult
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.launchActivity
import com.zenlevo.mercury.db.LocalMedia
import java.io.File

/**
 * Opens the system crop screen on [uri] with a square frame; the crop is written back into [uri].
 * Suspends until the crop screen returns.
 */
suspend fun NavFragment.cropImage(uri: Uri): ActivityResult {
    val intent = Intent("com.android.camera.action.CROP").apply {
        setDataAndType(uri, "image/*")
        putExtra("crop", "true")
        putExtra("aspectX", 1)
        putExtra("aspectY", 1)
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    return launchActivity { requestCode ->
        startActivityForResult(intent, requestCode)
        true
    }.result
}

/**
 * The cropped image at [path] as a JPEG LocalMedia with its pixel size, copied into [subdir] when
 * one is given. [preferSize] stands in when the file's size cannot be read. Null when the crop did
 * not finish or the file is missing.
 */
fun NavFragment.processCroppedMediaLocal(
    result: ActivityResult,
    path: String,
    subdir: File?,
    preferSize: Size,
): LocalMedia? {
    if (result.code != android.app.Activity.RESULT_OK) return null
    val cropped = File(path)
    if (!cropped.exists()) return null
    val file = if (subdir == null) cropped else cropped.copyTo(File(subdir, cropped.name), overwrite = true)
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, options)
    val width = if (options.outWidth > 0) options.outWidth else preferSize.width
    val height = if (options.outHeight > 0) options.outHeight else preferSize.height
    return LocalMedia(Uri.fromFile(file), "image/jpeg", width, height)
}

/**
 * Turns [bitmap] upright by the EXIF orientation of the photo at [path]; an unreadable or upright
 * photo gives [bitmap] back unchanged.
 */
fun rotateImageIfRequired(path: String, bitmap: Bitmap): Bitmap {
    val orientation = try {
        ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } catch (e: Exception) {
        ExifInterface.ORIENTATION_NORMAL
    }
    val degrees = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return bitmap
    }
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
