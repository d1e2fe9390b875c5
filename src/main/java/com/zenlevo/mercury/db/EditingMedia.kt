/*
 * Holds one media item in an editor, which may be a local file, an uploaded Media, or both. Most
 * getters prefer the uploaded side and fall back to the local side. The init check guarantees at
 * least one side is present, and the non-null assertions in isAudio, isVideo and isImage rely on
 * that. A local-only instance gains its uploaded half through toUploaded.
 */
package com.zenlevo.mercury.db

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import com.zenlevo.animtool.AnimTool
import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercurymodel.Media
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import java.io.File

/*
represents a media in an editing context.
media is local (not yet published), already uploaded, or both once a local media got uploaded
 */
@Parcelize
data class EditingMedia(
    val localMedia: LocalMedia?,
    val uploadedMedia: Media?
) : Parcelable {
    init {
        // Both sides null throws IllegalArgumentException, so every instance has at least one
        // source.
        require(localMedia != null || uploadedMedia != null)
    }

    constructor(media: Media) : this(null, uploadedMedia = media)
    constructor(localMedia: LocalMedia) : this(localMedia, uploadedMedia = null)

    val exists: Boolean
        get() {
            // A blank or whitespace-only URL counts as missing. For example, baseUrl "  " with a
            // null local uri yields false.
            return uploadedMedia?.baseUrl?.trim().isNullOrEmpty().not() || localMedia?.uriString?.trim().isNullOrEmpty().not()
        }

    val videoCover: ImageProvider?
        get() = uploadedMedia?.cover?.toImageProvider() ?: localMedia?.toImageProvider()

    val mediaLevel: Int?
        get() = uploadedMedia?.mediaLevel

    /**
     * If the uploaded resourceList is empty or its first width is null, the local width is used.
     */
    val width: Int?
        get() = uploadedMedia?.resourceList?.firstOrNull()?.width ?: localMedia?.width

    val height: Int?
        get() = uploadedMedia?.resourceList?.firstOrNull()?.height ?: localMedia?.height

    val audioDuration: Long?
        get() = uploadedMedia?.audioDuration ?: localMedia?.duration

    val audioUrl: String?
        get() = uploadedMedia?.audioUrl ?: localMedia?.uriString

    /**
     * Non-video media always returns null here, even when a URL exists.
     */
    val videoUrl: String?
        get() = if (isVideo) {
            uploadedMedia?.resourceList?.firstOrNull()?.url ?: localMedia?.uriString
        } else {
            null
        }

    val isAudio: Boolean
        get() = uploadedMedia?.isAudio ?: localMedia!!.isAudio

    val isVideo: Boolean
        get() = uploadedMedia?.isVideo ?: localMedia!!.isVideo

    private val isWebp: Boolean
        get() = localMedia?.uriString?.endsWith("webp") == true
            || uploadedMedia?.isWebp == true

    private val isGif: Boolean
        get() = localMedia?.uriString?.endsWith("gif") == true
            || uploadedMedia?.isGif == true

    // re-encodes a local animated webp/gif into a cached webp with dropped frames; falls back to the original media
    suspend fun resizedLocalMedia(context: Context, frameRate: Int, duration: Int): LocalMedia? {
        if (localMedia == null) return null
        val uriString = localMedia.uriString ?: return localMedia
        val uri = Uri.parse(uriString)
        val inputPath = uri.path ?: return localMedia
        // Only webp or gif sources are re-encoded; any other local file comes back unchanged.
        if (!isWebp && !isGif) return localMedia

        // The cache name comes from the md5 of the input path, so the same source always writes to
        // the same output file.
        val out = File(context.cacheDir, "${TextUtil.md5(inputPath)}.webp")
        try {
            withContext(Dispatchers.IO) {
                AnimTool.dropFrames(
                    inputPath, out.path, frameRate, duration,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0
                )
            }
            // The copy keeps every other LocalMedia field and only points the uri at the
            // re-encoded file.
            return localMedia.copy(uriString = Uri.fromFile(out).toString())
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into a
            // fallback.
            throw e
        } catch (e: Exception) {
            // any other failure keeps the original uri; cancellation is rethrown above.
            return localMedia
        }
    }

    val isImage: Boolean
        get() = uploadedMedia?.isImage ?: localMedia!!.isImage

    /**
     * Audio media gives false here.
     */
    val isImageOrVideo: Boolean
        get() = isVideo || isImage

    fun toUploaded(newUploadedMedia: Media): EditingMedia {
        // This only converts a local-only item; calling it on an item that is already uploaded
        // throws.
        require(localMedia != null)
        require(uploadedMedia == null)
        return EditingMedia(localMedia, newUploadedMedia)
    }

}
