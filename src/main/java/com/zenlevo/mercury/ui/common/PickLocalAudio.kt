/*
 * Lets a fragment pick one local audio file. suspendPickLocalAudio requests the storage or
 * media-audio permissions first, then starts a file picker through launchActivity and suspends
 * until it has a result. Finally it passes the returned Intent to a callback. launchAudioPicker
 * builds the picker configuration: audio only, suffixes taken from MusicExtensions, zero-size
 * files skipped and a single selection allowed. The callback runs in a coroutine on the result
 * fragment's lifecycleScope.
 */
package com.zenlevo.mercury.ui.common

import kotlinx.coroutines.launch
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.launchActivity
import com.zenlevo.mercury.R
import com.zenlevo.mercury.majia.getBrandName
import com.zenlevo.mercury.rtc.MusicExtensions
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations
import androidx.lifecycle.lifecycleScope

/**
 * Always returns true after starting the picker; requestCode comes from the launchActivity lambda.
 */
internal fun launchAudioPicker(context: Context, fragment: Fragment, requestCode: Int): Boolean {
    val intent = Intent(context, FilePickerActivity::class.java)
    // The picker's own permission check is turned off; suspendPickLocalAudio requests permissions
    // before calling this.
    intent.putExtra(FilePickerActivity.CONFIGS,
            Configurations.Builder()
                .setCheckPermission(false)
                .setShowAudios(true)
                .setShowImages(false)
                .setShowVideos(false)
                .enableImageCapture(false)
                .enableVideoCapture(false)
                // extensions are stored without their leading dot
                .setSuffixes(*MusicExtensions.list.map { it.substring(1) }.toTypedArray())
                .setShowFiles(false)
                .setSkipZeroSizeFiles(true)
                .setMaxSelection(1)
                .build())
    fragment.startActivityForResult(intent, requestCode)
    return true
}

internal suspend fun <FragmentT : Fragment> FragmentT.suspendPickLocalAudio(onSuccess: (fragment: FragmentT, data: Intent) -> Unit) {
    val brandName = getBrandName()

    // Below Android 13 both legacy storage permissions are requested; from 13 on only
    // READ_MEDIA_AUDIO is requested. Any denial returns without launching the picker.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        if (!requestPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.permission_photo, brandName),
                )) return
        if (!requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.permission_photo, brandName),
                )) return
    } else {
        if (!requestPermission(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        getString(R.string.permission_photo, brandName),
                )) return
    }

    // Returns without picking if the fragment is no longer attached to a context.
    val context = this.context ?: return
    val matisseRes = launchActivity { launchAudioPicker(context, this@suspendPickLocalAudio, it) }
    // Unchecked cast of the result's fragment to the receiver's type.
    val fragmentT = matisseRes.fragment as FragmentT
    // No data Intent means no selection was delivered, so onSuccess is not called.
    matisseRes.result.data?.let {
        fragmentT.lifecycleScope.launch {
            onSuccess(fragmentT, it)
        }
    }
}
