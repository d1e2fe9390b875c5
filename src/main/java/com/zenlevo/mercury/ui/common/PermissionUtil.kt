package com.zenlevo.mercury.ui.common

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.provider.Settings.ACTION_SETTINGS
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.R
import kotlinx.coroutines.CompletableDeferred
import app.permission.DeniedPermissions
import app.permission.GrantedPermissions
import app.permission.NoPermissions
import app.permission.PermissionCollection
import app.permission.PermissionRequestCompanion
import app.permission.RequestedPermissions
import timber.log.Timber

/**
 * Requests [permission] through the fragment's activity. If it is denied and [denyNotice] is set,
 * the notice is shown with a shortcut to the system settings; the result is then always false.
 */
suspend fun Fragment.requestPermission(
    permission: String,
    denyNotice: String? = null
): Boolean {
    // Only one permission request may run at a time
    if (PermissionRequestCompanion.currentRequest.get() != null) {
        // The new request is dropped, not queued, and reports false as if it were denied.
        Timber.d("PermissionUtil isPermissionRequestInProgress is true.Permission request was rejected.{permission:$permission}")
        return false
    }

    // Throws when the fragment is not attached. This runs only after the in-progress check has
    // passed.
    val hostActivity = activity ?: throw IllegalStateException("Activity not loaded yet")
    val result = PermissionRequestCompanion
        .requestPermissionsIfNecessaryForResult(hostActivity, *arrayOf(permission))

    return when (result) {
        is GrantedPermissions -> true
        is DeniedPermissions, is PermissionCollection, is RequestedPermissions -> {
            if (denyNotice != null) {
                // The fragment may have been detached while the request was suspended, and
                // requireContext would then throw, so no notice is shown.
                if (context == null) {
                    false
                } else {
                    val dialogResult = CompletableDeferred<Boolean>()
                    val alert = MercuryAlert(requireContext())
                    alert.message = denyNotice
                    alert.addAction(R.string.go_to_settings) {
                        val intent = Intent(ACTION_SETTINGS)
                        // Without a matching settings screen, startActivity would throw, so the
                        // shortcut just closes the dialog.
                        if (requireContext().packageManager.resolveActivity(intent, MATCH_DEFAULT_ONLY) != null) {
                            startActivity(intent)
                        }
                        // The result stays false after opening settings because the permission is
                        // not checked again here.
                        dialogResult.complete(false)
                    }
                    alert.addCancelAction(R.string.oct12_text_dont_allow) { dialogResult.complete(false) }
                    alert.show()
                    // Suspends until one of the two actions completes the deferred.
                    dialogResult.await()
                }
            } else {
                false
            }
        }
        is NoPermissions -> false
    }
}

/**
 * Requests [permission] for this activity. If it is denied and [denyNotice] is set,
 * the notice is shown before returning false.
 */
suspend fun Activity.requestPermission(permission: String, denyNotice: String?): Boolean {
    // Only one permission request may run at a time
    if (PermissionRequestCompanion.currentRequest.get() != null) {
        return false
    }

    // Unlike the fragment variant, RequestedPermissions returns false here without showing the
    // notice.
    return when (val result = PermissionRequestCompanion.requestPermissionsIfNecessaryForResult(this, *arrayOf(permission))) {
        is GrantedPermissions -> true
        is DeniedPermissions, is PermissionCollection -> {
            if (denyNotice != null) {
                val dialogResult = CompletableDeferred<Boolean>()
                val alert = MercuryAlert(this)
                alert.message = denyNotice
                alert.addCancelAction(R.string.ok) { dialogResult.complete(false) }
                alert.show()
                dialogResult.await()
            } else {
                false
            }
        }
        is RequestedPermissions, is NoPermissions -> false
    }
}
