/*
 * Handles a camera result: after a successful capture it runs a crop on the photo URI, decodes the
 * cropped image and scales it to the preferred size. It then passes that bitmap and the original
 * photo path to rotateImageIfRequired and saves it with a quality based on the crop's size. Any
 * failed or cancelled step before saving returns without calling the callback. A save that yields
 * no path passes null.
 */
package com.zenlevo.mercury.ui.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import androidx.core.net.toUri
import com.zenlevo.hermes.nav.ActivityResult
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.db.LocalMedia
import java.io.File
import timber.log.Timber

internal class HandleCameraResult(
    private val photoURI: Uri,
    private val photoFile: File,
    private val preferSize: Size,
    private val block: (LocalMedia?) -> Unit
) : suspend (NavFragment, ActivityResult) -> Unit {
    override suspend fun invoke(fragment: NavFragment, result: ActivityResult) {

        if (result.code != Activity.RESULT_OK) {
            return
        }
        Timber.d("@_@ cameraIntent code: ${result.code}")

        // The crop result shadows the camera result, so only a successful crop continues.
        val result = fragment.cropImage(photoURI)
        if (result.code != Activity.RESULT_OK) {
            return
        }

        val croppedMediaPath: String =  Uri.fromFile(photoFile).path ?: return

        // processCroppedMediaLocal gets a fixed 512x512 size, separate from preferSize; the path
        // of its returned uri locates the file decoded next.
        val croppedMedia = fragment.processCroppedMediaLocal(result, croppedMediaPath, null, Size(512,512)) ?: return
        val croppedMediaUri = croppedMedia.uriString?.toUri()
        val processedMediaPath = croppedMediaUri?.path ?: return
        val croppedMediaFile = File(processedMediaPath)
        val croppedMediaBitmap = BitmapFactory.decodeFile(croppedMediaFile.absolutePath) ?: return
        val resizedCroppedMediaBitmap = Bitmap.createScaledBitmap(croppedMediaBitmap, preferSize.width, preferSize.height, true)

        // calculate image quality
        val originMinSize = if (croppedMediaBitmap.width > croppedMediaBitmap.height) croppedMediaBitmap.height else croppedMediaBitmap.width
        // Quality is the shorter cropped side as a percent of the preferred height, capped at 100:
        // for example, a 384-pixel side against a height of 512 gives 75.
        val imageQuality = if (originMinSize >= preferSize.height) {
            100
        } else {
            (originMinSize.toFloat() / preferSize.height.toFloat() * 100)
        }
        val originPhotoPath: String =  photoFile.absolutePath ?: return
        val rotatedOriginBitmap = rotateImageIfRequired(originPhotoPath, resizedCroppedMediaBitmap)
        val encodeOriginFilePath = rotatedOriginBitmap.saveBitmapToImageFile(imageQuality.toInt())

        val originMedia = encodeOriginFilePath?.let { file ->
            LocalMedia(
                uriString = file,
                mimeType = "image/jpeg",
                width = preferSize.width,
                height = preferSize.height,
            )
        }
        block(originMedia)
    }

}
