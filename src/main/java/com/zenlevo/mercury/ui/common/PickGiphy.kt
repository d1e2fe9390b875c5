/*
 * Lets a fragment pick a GIF through the Giphy dialog and returns the outcome either by suspending
 * or through a callback. suspendPickGiphy shows a GiphyDialogFragment on the child fragment
 * manager and waits on a CompletableDeferred. The dialog's listener completes it in one of two
 * ways: it hands the chosen rendition's URL and size to processImageUrlAfterPick, or it reports
 * CANCELLED when the dialog is dismissed. pickGiphy runs the suspending version in a coroutine and
 * passes its result to onPick.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.util.Size
import androidx.fragment.app.Fragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.GPHSettings
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun <FragmentT : Fragment> FragmentT.suspendPickGiphy(
    subdir: File?,
    downloadToLocal: Boolean,
    cropAspectRatio: Size?,
): PickMediaResultByFragment<FragmentT> {
    val task = CompletableDeferred<PickMediaResultByFragment<FragmentT>>()
    val displaySettings = GPHSettings(
        theme = GPHTheme.Dark,
        stickerColumnCount = 3,
    )
    val metadata = HashMap<String, String>()
    Giphy.callback = null
    val dialog = GiphyDialogFragment()
    val arguments = Bundle()
    arguments.putParcelable("gph_giphy_settings", displaySettings)
    arguments.putSerializable("gph_giphy_metadata_key", metadata)
    dialog.arguments = arguments
    dialog.gifSelectionListener = object : GiphyDialogFragment.GifSelectionListener {
        override fun onGifSelected(
            media: Media,
            searchTerm: String?,
            selectedContentType: GPHContentType
        ) {
            // first rendition whose GIF is smaller than 6 MiB
            val image = listOf(
                media.images.fixedWidth,
                media.images.fixedHeight
            ).firstOrNull { it != null && it.gifSize < 6291456 }

            // If neither rendition exists or fits under the limit, image is null, so both gifUrl
            // and size are null and the URL provider yields null.
            val gifUrl = image?.gifUrl
            val size = image?.let { Size(it.width, it.height) }

            this@suspendPickGiphy.processImageUrlAfterPick(
                task = task,
                imageUrlProvider = { gifUrl },
                knownFileExt = "gif",
                knownSize = size,
                cropAspectRatio = cropAspectRatio,
                subdir = subdir,
                downloadToLocal = downloadToLocal,
            )
        }

        override fun onDismissed(selectedContentType: GPHContentType) {
            // Completing the deferred resumes the awaiting caller with CANCELLED; if task is
            // already complete, this call has no effect, so only the first outcome counts.
            task.complete(PickMediaResultByFragment(PickMediaResult.CANCELLED, this@suspendPickGiphy))
        }

        override fun didSearchTerm(term: String) {
        }

    }
    dialog.show(childFragmentManager, "gifs_dialog")
    // Suspends the caller until the listener above completes task.
    return task.await()
}

fun <FragmentT : Fragment> FragmentT.pickGiphy(
    subdir: File?,
    downloadToLocal: Boolean,
    onPick: FragmentT.(PickMediaResult) -> Unit,
) {
    MainScope().launch {
        // Each call creates its own MainScope, so this coroutine and onPick run on the main
        // thread.
        val source = suspendPickGiphy(subdir, downloadToLocal, null)
        source complete onPick
    }
}
