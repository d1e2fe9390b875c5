/*
 * Turns a picked remote image URL into a LocalMedia and delivers the outcome to a fragment through
 * a CompletableDeferred. processImageUrlAfterPick shows a spinner and runs the URL provider and
 * buildLocalMediaFromRemoteImageUrl on the IO dispatcher. It then switches to the main thread to
 * end the spinner and complete the task with a picked, error or cancelled result. Whoever awaits
 * that deferred can call PickMediaResultByFragment.complete to run its handler against the
 * fragment.
 */
package com.zenlevo.mercury.ui.common

import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import android.graphics.BitmapFactory
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.bumptech.glide.Glide
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zhihu.matisse.MimeType
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Pairs a pick result with the fragment it was produced for; destination is an optional navigation
 * resource id that defaults to null.
 */
data class PickMediaResultByFragment<T : Fragment>(
        val result: PickMediaResult,
        val fragment: T,
        @NavigationRes val destination: Int? = null
) {

    /**
     * The handler is run in the fragment's lifecycleScope and suspended until the fragment is at
     * least resumed, so a result arriving while the fragment is paused is handled only after it
     * resumes.
     */
    infix fun complete(onPick: (fragment: T, result: PickMediaResult) -> Unit) {
        fragment.lifecycleScope.launchWhenResumed {
            onPick(fragment, result)
        }
    }


}

@Throws(FileNotFoundException::class, TimeoutException::class)
fun <FragmentT: Fragment> FragmentT.buildLocalMediaFromRemoteImageUrl(
    imageUrl: String,
    extension: String?,
    knownSize: Size?,
    outputFolder: File?,
    needLocalFile: Boolean,
): LocalMedia {
    // An explicit extension wins over one parsed from the URL; if no MIME type is known for the
    // extension, JPEG is assumed.
    val finalExtension = extension ?: MimeTypeMap.getFileExtensionFromUrl(imageUrl)
    var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(finalExtension) ?: MimeType.JPEG.toString()

    // The download is skipped only when no local copy is wanted and the size is already known.
    // Every other combination fetches the file through Glide, blocking for up to 20 seconds; a
    // slower download throws TimeoutException to the caller.
    val media = if (!needLocalFile && knownSize != null) {
        // Size is known and no local copy is needed: keep the remote URL
        val remoteUri = imageUrl.toUri()
        LocalMedia(
            uri = remoteUri,
            mimeType = mimeType,
            width = knownSize.width,
            height = knownSize.height
        )
    } else {
        // Download the image to read its size or to copy it locally
        val targetFile = Glide.with(requireContext())
            .downloadOnly()
            .load(imageUrl)
            .submit()
            .get(20, TimeUnit.SECONDS)

        // A known size is taken as given. Otherwise only the image bounds are decoded
        // (inJustDecodeBounds), so no pixel memory is allocated; if the file cannot be decoded,
        // outWidth and outHeight come back as -1.
        val finalSize = knownSize ?: run {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(targetFile.absolutePath, options)
            Size(options.outWidth, options.outHeight)
        }

        // With needLocalFile, the downloaded file is copied into outputFolder and that copy's URI
        // is used. Otherwise the download only served to measure the image, and the remote URL is
        // kept.
        if(needLocalFile) {
            val targetUri = createFileUriFromInputStream(
                inputStream = targetFile.inputStream(),
                extension = finalExtension,
                outputFolder = outputFolder
            )
            LocalMedia(
                uri = targetUri,
                mimeType = mimeType,
                width = finalSize.width,
                height = finalSize.height
            )
        } else {
            LocalMedia(
                uri = imageUrl.toUri(),
                mimeType = mimeType,
                width = finalSize.width,
                height = finalSize.height
            )
        }
    }
    return media
}

/**
 * Reads viewLifecycleOwner, so it must be called while the fragment has a view; the background
 * work is tied to that view's lifecycle.
 */
fun <FragmentT: Fragment> FragmentT.processImageUrlAfterPick(
    task: CompletableDeferred<PickMediaResultByFragment<FragmentT>>,
    imageUrlProvider: suspend () -> String?,
    knownFileExt: String?,
    knownSize: Size?,
    cropAspectRatio: Size? = null,
    subdir: File?,
    downloadToLocal: Boolean,
) {
    // Every path below ends this spinner on the main thread before completing the task.
    val spinner = showSpinner()
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        try{
            // A null URL from the provider is treated as the user backing out and yields CANCELLED
            // rather than an error.
            val remoteUrl = imageUrlProvider()
            if(remoteUrl != null) {
                val localMedia = buildLocalMediaFromRemoteImageUrl(
                    remoteUrl,
                    knownFileExt,
                    knownSize,
                    subdir,
                    downloadToLocal,
                )

                withContext(Dispatchers.Main) {
                    spinner.end()
                    // The ratio check applies only when the crop width is exactly 600. It uses
                    // knownSize, not the downloaded size, and falls back to 200/200 = 1.0 when
                    // knownSize is null. Example: a 600x300 crop expects 2.0 and accepts ratios
                    // strictly between 1.96 and 2.04, so a known 800x400 image is picked while
                    // 800x600 (1.33) yields an ImageRatioNotMatchException error.
                    if (cropAspectRatio != null && cropAspectRatio.width == 600) {
                        val ratio =
                            (knownSize?.width?.toFloat() ?: 200f) / (knownSize?.height ?: 200)
                        val expectedRatio = cropAspectRatio.width.toFloat() / cropAspectRatio.height
                        if (ratio > 0.98f * expectedRatio && ratio < expectedRatio * 1.02f) {
                            task.complete(
                                PickMediaResultByFragment(
                                    PickMediaResult.PICKED(listOf(localMedia)),
                                    this@processImageUrlAfterPick,
                                )
                            )
                        } else {
                            task.complete(
                                PickMediaResultByFragment(
                                    PickMediaResult.Error(ImageRatioNotMatchException()),
                                    this@processImageUrlAfterPick,
                                )
                            )
                        }
                    } else {
                        task.complete(
                            PickMediaResultByFragment(
                                PickMediaResult.PICKED(listOf(localMedia)),
                                this@processImageUrlAfterPick
                            )
                        )
                    }
                }
            }else{
                withContext(Dispatchers.Main) {
                    spinner.end()
                    // do cancel
                    task.complete(
                        PickMediaResultByFragment(
                            PickMediaResult.CANCELLED,
                            this@processImageUrlAfterPick,
                        )
                    )
                }
            }
        }catch (ex: Exception){
            // Any failure, including a download timeout or a missing file, is passed to
            // handleError and then reaches the caller as CANCELLED, not as an Error result.
            withContext(Dispatchers.Main) {
                spinner.end()
                handleError(ex)
                // do cancel
                task.complete(
                    PickMediaResultByFragment(
                        PickMediaResult.CANCELLED,
                        this@processImageUrlAfterPick,
                    )
                )
            }
        }
    }
}
