/*
 * Picks local media from a fragment by asking for the storage or media permission that fits the
 * Android version and then starting a Matisse picker through launchActivity. suspendPickLocalVideo
 * opens a picker for one video and hands the raw result to onSuccess. pickMedia shows a menu whose
 * library entry leads into pickLocalMedia. pickLocalMedia copies the returned uris on the IO
 * dispatcher and reports PICKED or CANCELLED. Every callback runs on result.fragment, the fragment
 * carried back with the result cast to FragmentT, rather than on the original receiver.
 */
package com.zenlevo.mercury.ui.common

import kotlinx.coroutines.launch
import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.ActivityResultByFragment
import com.zenlevo.hermes.nav.launchActivity
import com.zenlevo.mercury.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.view.Gravity
import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <FragmentT : Fragment> FragmentT.suspendPickLocalVideo(
    appName: String,
    onSuccess: FragmentT.(ActivityResultByFragment) -> Unit,
) = coroutineScope<Unit> {
    // Below API 33 it asks for read and then write external storage; from API 33 on it asks only
    // for READ_MEDIA_VIDEO. Any refusal returns before the picker opens, so onSuccess is never
    // called.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        if (!requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.permission_photo, appName)
            )
        ) {
            return@coroutineScope
        }
        if (!requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.permission_photo, appName)
            )
        ) {
            return@coroutineScope
        }
    } else {
        if (!requestPermission(
                Manifest.permission.READ_MEDIA_VIDEO,
                getString(R.string.permission_photo, appName)
            )
        ) {
            return@coroutineScope
        }
    }
    // Configures a single-item picker and starts it for the request code handed in by the launcher.
    val result = launchActivity { requestCode ->
        val creator = Matisse.from(this@suspendPickLocalVideo).choose(MimeType.ofVideo())
        creator.countable(false)
            .showSingleMediaType(true)
            .theme(R.style.Matisse_Dracula)
        // Together with maxSelectablePerMediaType(1, 1), this limits the picker to a single video.
        creator.maxSelectable(1)
        creator.maxSelectablePerMediaType(1, 1)
        creator.capture(false)
        val gridSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        creator.gridExpectedSize(gridSize)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showPreview(false)
        creator.forResult(requestCode)
        true
    }
    val fragment = result.fragment as FragmentT
    // onSuccess gets the raw result whatever its result code, so it has to check RESULT_OK and
    // read the uris itself.
    fragment.lifecycleScope.launch {
        fragment.onSuccess(result)
    }
}

/**
 * Offers the sources the config allows next to [sender]: the photo library, and deleting or
 * resetting the current media where the config allows it. [onPick] gets the outcome; a dismissed
 * menu picks nothing.
 */
fun <FragmentT : NavFragment> FragmentT.pickMedia(
    sender: View,
    order: Int,
    config: PickMediaConfig,
    onPick: FragmentT.(PickMediaResult) -> Unit,
) {
    val menu = MercuryMenu(requireContext())
    menu.addItem(R.string.photo_library) { pickLocalMedia(config, order, onPick) }
    if (config.allowsDelete) {
        menu.addItem(R.string.delete) { onPick(PickMediaResult.DELETED) }
    }
    if (config.allowReset) {
        menu.addItem(R.string.reset) { onPick(PickMediaResult.RESET) }
    }
    // If neither delete nor reset is allowed, the menu holds only the library entry, and
    // config.directChooseIfOnlyOneSource is passed on as runSingleDirectly.
    menu.show(sender, Gravity.BOTTOM, runSingleDirectly = config.directChooseIfOnlyOneSource)
}

/**
 * Opens the picker for up to config.maxCount items of config.mimeTypes and hands the picks on as
 * local copies in config.subdir; a pick that comes back empty is CANCELLED.
 */
fun <FragmentT : NavFragment> FragmentT.pickLocalMedia(
    config: PickMediaConfig,
    order: Int,
    onPick: FragmentT.(PickMediaResult) -> Unit,
) {
    // The work is tied to the view lifecycle, so it is cancelled when the view is destroyed.
    // viewLifecycleOwner throws if the fragment has no view yet.
    viewLifecycleOwner.lifecycleScope.launch {
        val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
        if (!requestPermission(permission, getString(R.string.permission_photo, getBrandName()))) {
            return@launch
        }
        // The picker shows counters only when more than one item may be picked, and a null
        // showSingleMediaType counts as false.
        val result = launchActivity { requestCode ->
            Matisse.from(this@pickLocalMedia)
                .choose(config.mimeTypes)
                .countable(config.maxCount > 1)
                .showSingleMediaType(config.showSingleMediaType ?: false)
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(config.maxCount)
                .capture(config.enableCapture)
                .imageEngine(GlideEngine())
                .forResult(requestCode)
            true
        }
        val fragment = result.fragment as FragmentT
        // Missing intent data gives an empty list, so a non-OK code and an empty pick both end in
        // CANCELLED.
        val uris = result.result.data?.let { Matisse.obtainResult(it) }.orEmpty()
        if (result.result.code != Activity.RESULT_OK || uris.isEmpty()) {
            fragment.onPick(PickMediaResult.CANCELLED)
            return@launch
        }
        // The context is read from the returned fragment before the switch to the IO thread.
        val context = fragment.requireContext()
        // A uri for which createLocalMedia returns null is dropped. For example, three picks with
        // one failed copy give PICKED with two items, and if every copy fails the result is PICKED
        // with an empty list.
        val mediaList = withContext(Dispatchers.IO) {
            uris.mapNotNull { context.createLocalMedia(it, config.subdir) }
        }
        fragment.onPick(PickMediaResult.PICKED(mediaList))
    }
}
