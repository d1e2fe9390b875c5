/*
 * Turns picked local media into multipart upload parts and sends them to a media endpoint,
 * reporting byte progress along the way. Each upload path first calls toLocalFileInfo, which
 * resolves the URI to a real file through getFile (downloading remote URIs through Glide and
 * turning .ico images into JPEG) and builds a main part plus an optional "cover" part. The parts
 * then go to MediaUploadEndpoint.upload together with the media duration and a scene string. The
 * list variants upload items one at a time, in order, and map each item's byte progress onto one
 * overall fraction.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.utils.MediaUploadEndpoint
import com.zenlevo.mercury.utils.PRRequestBody
import com.zenlevo.mercurymodel.Media
import com.bumptech.glide.Glide
import com.zhihu.matisse.MimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import androidx.fragment.app.Fragment

/**
 * Progress is reported against the combined length of the main file and the video thumbnail. For
 * example, a 1000-byte file with a 200-byte cover gives allSize 1200. The cover's callback adds
 * size, so 100 cover bytes report 1100 of 1200. An ICO mime type is sent as JPEG, because getFile
 * may already have converted the file.
 */
suspend fun LocalMedia.toLocalFileInfo(
    context: Context,
    name: String = "media",
    origin: LocalMedia? = null,
    progress: (Long, Long) -> Unit
): LocalFileInfo {
    val file = context.getFile(uriString)
    val size = file.length().toLong()
    var allSize = size
    val videoUriString = videoThumbUriString
    val videoFile = if (videoUriString != null) context.getFile(videoUriString) else null
    videoFile?.let { allSize += it.length() }

    val fileName = file.name
    val requestFile = PRRequestBody(file, if (isIco(mimeType)) MimeType.JPEG.toString() else mimeType) { bytesWritten, _ -> progress(bytesWritten, allSize) }
    val mainPart = MultipartBody.Part.createFormData(name, fileName, requestFile)

    val coverPart = if (videoUriString != null && videoFile != null) {
        val videoRequestFile = PRRequestBody(videoFile, MimeType.JPEG.toString()) { bytesWritten, _ ->
            progress(
                size + bytesWritten,
                allSize
            )
        }
        MultipartBody.Part.createFormData("cover", videoFile.name, videoRequestFile)
    } else {
        null
    }

    return LocalFileInfo(mainPart, coverPart)
}

/**
 * Takes only the duration from media; the mime type and other fields are not sent.
 */
private suspend fun MediaUploadEndpoint.upload(
    media: LocalMedia,
    localFileInfo: LocalFileInfo,
    scene: String
): Media = upload(media.duration, scene, localFileInfo.mainPart, localFileInfo.coverPart)

private suspend fun MediaUploadEndpoint.uploadWithScene(
    scene: String,
    media: LocalMedia,
    localFileInfo: LocalFileInfo
): Media = upload(media.duration, scene, localFileInfo.mainPart, localFileInfo.coverPart)

suspend fun MediaUploadEndpoint.sendMedia(
    context: Context,
    media: LocalMedia,
    scene: String,
    progress: (Long, Long) -> Unit = { _, _ -> }
): Media {
    val info = media.toLocalFileInfo(context, progress = progress)
    return uploadWithScene(scene, media, info)
}

suspend fun Fragment.sendMedia(
    media: LocalMedia,
    scene: String,
    progress: (Long, Long) -> Unit = { _, _ -> }
): Media {
    val info = media.toLocalFileInfo(requireContext(), progress = progress)
    return requireClient().upload(media, info, scene)
}

/**
 * The local file is deleted only after the upload returns. If the upload throws, the file stays,
 * and any error from deleting it is ignored.
 */
suspend fun Fragment.sendMediaDeleteWhenDone(
    media: LocalMedia,
    scene: String,
    progress: (Long, Long) -> Unit = { _, _ -> }
): Media {
    val info = media.toLocalFileInfo(requireContext(), progress = progress)
    val upload = requireClient().uploadWithScene(scene, media, info)
    try {
        localFileOf(media.uriString).delete()
    } catch (_: Exception) {
    }
    return upload
}

suspend fun API.sendMediaDeleteWhenDone(
    context: Context,
    media: LocalMedia,
    scene: String,
    progress: (Long, Long) -> Unit = { _, _ -> }
): Media {
    val info = media.toLocalFileInfo(context, progress = progress)
    val upload = upload(media, info, scene)
    try {
        localFileOf(media.uriString).delete()
    } catch (_: Exception) {
    }
    return upload
}

suspend fun Fragment.sendMedia(
    uuids: List<String>,
    media: Map<String, EditingMedia>,
    scene: String,
    onStart: (Int, String, EditingMedia) -> Unit,
    onProgress: (Int, Float) -> Unit,
    onFinish: (Int, String, Media) -> Unit
) {
    sendMedia(uuids, media, { scene }, onStart, onProgress, onFinish)
}

/**
 * Items are uploaded one after another, so an exception stops all remaining items. A uuid that is
 * missing from the map is skipped without onStart. An item that is already uploaded gets onStart
 * but no onFinish. A null localMedia on an item that still needs uploading fails require with
 * IllegalArgumentException.
 */
suspend fun Fragment.sendMedia(
    uuids: List<String>,
    media: Map<String, EditingMedia>,
    scene: (String) -> String,
    onStart: (Int, String, EditingMedia) -> Unit,
    onProgress: (Int, Float) -> Unit,
    onFinish: (Int, String, Media) -> Unit
) {
    val total = uuids.size
    uuids.forEachIndexed { i, uuid ->
        val editingMedia = media[uuid] ?: return@forEachIndexed
        onStart(i, uuid, editingMedia)
        if (editingMedia.uploadedMedia != null) return@forEachIndexed

        val localMedia = editingMedia.localMedia
        require(localMedia != null)
        // Overall progress is (index + fraction of this item) / total. For example, with 4 items
        // and item 1 half sent, this gives (1 + 0.5) / 4 = 0.375.
        val info = localMedia.toLocalFileInfo(requireContext()) { bytesWritten, contentLength ->
            onProgress(i, (i + bytesWritten / contentLength.toFloat()) / total)
        }

        val scene = scene(uuid)
        Timber.d("uploadScene: $scene")
        val client = requireClient()
        // ico 图片会被转成 jpg 上传
        val uploadMedia = if (isIco(localMedia.mimeType)) {
            localMedia.copy(mimeType = MimeType.JPEG.toString())
        } else {
            localMedia
        }
        val uploaded = client.upload(uploadMedia, info, scene)
        onFinish(i, uuid, uploaded)
    }
}

/**
 * Each job gets a fresh random UUID as its key, so two jobs with the same media still stay
 * separate. The per-job onFinish runs before the shared onFinish.
 */
suspend fun Fragment.sendMedia(
    nodes: List<MediaUploadJob>,
    onStart: (Int, String, EditingMedia) -> Unit,
    onProgress: (Int, Float) -> Unit,
    onFinish: (Int, Media) -> Unit
) {
    val uuids = mutableListOf<String>()
    val media = mutableMapOf<String, EditingMedia>()
    val scene = mutableMapOf<String, String>()
    val onFinishMap = mutableMapOf<String, (Media) -> Unit>()
    nodes.forEach {
        val uuid = UUID.randomUUID().toString()
        uuids.add(uuid)
        media[uuid] = it.media
        scene[uuid] = it.scene
        onFinishMap[uuid] = it.onFinish
    }
    sendMedia(
        uuids,
        media,
        { scene[it]!! },
        onStart,
        onProgress
    ) { i, uuid, media -> onFinishMap[uuid]?.invoke(media); onFinish(i, media) }
}

/**
 * A file URI is used as its own path. Any other URI is fetched through Glide on the IO dispatcher,
 * blocking on get(), and then copied to a local file. The ICO check looks at the URI's extension,
 * not at the mime type.
 */
private suspend fun Context.getFile(uri: String): File {
    val parsedUri = Uri.parse(uri)
    val filePath =
        if (parsedUri.scheme == "file") {
            parsedUri.path!!
        } else {
            val fileUri = withContext(Dispatchers.IO) {
                val path = Glide.with(this@getFile).downloadOnly()
                    .load(uri).submit().get()!!
                createFileUriFromInputStream(path.inputStream(), MimeTypeMap.getFileExtensionFromUrl(uri), null)
            }
            fileUri.path!!
        }
    return if (MimeTypeMap.getFileExtensionFromUrl(uri) == "ico") {
        ico2jpg(filePath)
    } else {
        File(filePath)
    }
}

/**
 * Decodes the whole image, since inJustDecodeBounds is false, with RGB_565 to save memory. On an
 * IOException or OutOfMemoryError it returns the original file unchanged.
 */
fun ico2jpg(path: String): File {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = false
    options.inPreferredConfig = Bitmap.Config.RGB_565
    return try {
        var bitmap = BitmapFactory.decodeFile(path, options)

        // 像素数超过 2048x2048 时按比例缩小
        val size = (options.outWidth * options.outHeight)
        // The scale divides each side by the square root of the pixel ratio, so the pixel count
        // ends up near the 2048×2048 limit. For example, 4096×4096 gives a ratio of 4 and a root
        // of 2, so the result is 2048×2048.
        if (size > 2048 * 2048) {
            val scale = size / (2048 * 2048f)
            val sqrt = Math.sqrt(scale.toDouble()).toFloat()
            val compressBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (options.outWidth / sqrt).toInt(),
                (options.outHeight / sqrt).toInt(),
                true
            )
            bitmap.recycle()
            bitmap = compressBitmap
        }

        // 创建临时图片文件
        val tmp = File.createTempFile(
            "media_",
            ".jpg",
            PickMediaConfig(MimeType.ofImage(), 1).subdir
        )
        // If the write fails, the partial temp file is deleted and the bitmap freed. The error is
        // then rethrown to the outer handler, which returns the original file.
        try {
            // 往临时文件里写图片内容
            FileOutputStream(tmp).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            tmp.delete()
            bitmap.recycle()
            throw e
        }
        bitmap.recycle()
        tmp
    } catch (e: IOException) {
        Timber.e(e)
        File(path)
    } catch (e: OutOfMemoryError) {
        Timber.e(e)
        File(path)
    }
}

/**
 * Only file-scheme URIs are turned into paths. Any other string is used as a file path exactly as
 * given.
 */
private fun localFileOf(uriString: String): File {
    val parsed = Uri.parse(uriString)
    val path = parsed.path
    return if (parsed.scheme == "file" && path != null) File(path) else File(uriString)
}

/**
 * This is an exact string match, so any other ICO mime spelling is not treated as an icon.
 */
fun isIco(mimeType: String) = mimeType == "image/x-icon"

/**
 * Reads the file in 8 KB chunks and updates the digest until read returns -1. A read that returns
 * 0 just loops again.
 */
private fun File.Sha1(): ByteArray {
    // 计算文件的 SHA-1 摘要
    val md = MessageDigest.getInstance("SHA-1")
    val inputStream = FileInputStream(this)
    val buff = ByteArray(8192)
    var n = 0
    while (true) {
        n = inputStream.read(buff)
        if (n > 0) {
            md.update(buff, 0, n)
        }
        if (n == -1) break
    }
    return md.digest()
}
