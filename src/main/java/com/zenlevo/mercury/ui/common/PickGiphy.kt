package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.util.Size
import androidx.fragment.app.Fragment
import com.giphy.sdk.core.models.Media
import giphydialog.GifPickerDialogFragment
import giphydialog.GifPickerListener
import giphytheme.GiphyTheme
import giphyui.ContentType
import giphyui.Globals
import giphyui.Settings
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shows a GIF picker as a child dialog and returns the pick or CANCELLED, paired with this
 * fragment.
 */
suspend fun <FragmentT : Fragment> FragmentT.suspendPickGiphy(
    subdir: File?,
    downloadToLocal: Boolean,
    cropAspectRatio: Size?,
): PickMediaResultByFragment<FragmentT> {
    val task = CompletableDeferred<PickMediaResultByFragment<FragmentT>>()
    val displaySettings = Settings(
        GiphyTheme.Dark,
        3,
        523774
    )
    val metadata = HashMap<String, String>()
    Globals.callback = null
    val dialog = GifPickerDialogFragment()
    val arguments = Bundle()
    arguments.putParcelable("gph_giphy_settings", displaySettings)
    arguments.putSerializable("gph_giphy_metadata_key", metadata)
    dialog.arguments = arguments
    dialog.listener = object : GifPickerListener {
        override fun onGifSelected(
            media: Media,
            searchTerm: String?,
            selectedContentType: ContentType
        ) {
            // first rendition whose GIF is smaller than 6 MiB
            val image = listOf(
                media.images.fixedWidth,
                media.images.fixedHeight
            ).firstOrNull { it != null && it.gifSize < 6291456 }

            val gifUrl = image?.gifUrl
            val size = image?.let { Size(it.width, it.height) }

            processImageUrlAfterPick(
                srcFragment = this@suspendPickGiphy,
                continuation = task,
                urlSource = { gifUrl },
                ext = "gif",
                srcDimensions = size,
                targetAspectRatio = cropAspectRatio,
                inDir = subdir,
                downloadToLocal = downloadToLocal,
            )
        }

        override fun onDismissed(selectedContentType: ContentType) {
            task.complete(PickMediaResultByFragment(PickMediaResult.CANCELLED, this@suspendPickGiphy))
        }

        override fun didSearchTerm(term: String) {
        }

    }
    // Shown through childFragmentManager, so the dialog belongs to this fragment.
    dialog.show(childFragmentManager, "gifs_dialog")
    // Suspends until processImageUrlAfterPick completes task or the dialog is dismissed.
    // CompletableDeferred accepts only its first value, so a dismissal after a pick leaves the
    // pick's result in place.
    return task.await()
}

fun <FragmentT : Fragment> FragmentT.pickGiphy(
    subdir: File?,
    downloadToLocal: Boolean,
    onPick: FragmentT.(PickMediaResult) -> Unit,
) {
    MainScope().launch {
        // No crop aspect ratio is passed here.
        val source = suspendPickGiphy(subdir, downloadToLocal, null)
        source complete onPick
    }
}
