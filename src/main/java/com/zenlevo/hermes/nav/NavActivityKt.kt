/*
 * Extension helpers for screens in the nav package: pixel sizes of the action bar and status bar,
 * read from the theme and system resources; lookup of the innermost visible fragment inside a
 * NavActivity; and notification-permission requests. A launcher must first be registered through a
 * build function before its activity or fragment starts. It is then passed to a start function,
 * which launches the request only on API 33 and up when the permission is not yet granted.
 */
package com.zenlevo.hermes.nav

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import timber.log.Timber

fun Activity.requireActionBarHeight(): Int {
    return try {
        val typedValue = TypedValue()
        // With resolveRefs true the attribute is followed to its final dimension; a missing
        // attribute or any thrown error yields 0, so callers must treat 0 as unknown.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
            )
        } else 0
    } catch (e: Throwable) {
        0
    }
}

fun Activity.requireStatusBarHeight(): Int {
    return try {
        // getIdentifier returns 0 when the platform has no such dimen, which maps to 0 pixels.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId != 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    } catch (e: Throwable) {
        0
    }
}

@get:JvmName("leafFragmentOf")
internal val Activity.leafFragment: Fragment?
    get() {
        val navActivity = this as? NavActivity ?: return null
        // Returns null until the nav host is ready, then descends from the current nav fragment
        // through any composite to its leaf.
        if (!navActivity.isNavHostReady()) return null
        val baseLeaf = navActivity.currentNavFragment ?: return null
        return baseLeaf.getLeafFragmentFromComposite()
    }

fun Activity.getLeafFragment(): Fragment? = leafFragment

@JvmName("getLeafFragmentOf")
fun getLeafFragment(activity: Activity): Fragment? = activity.leafFragment

fun NavFragment.parentLeaf(): NavFragment? {
    return activity?.leafFragment as? NavFragment
}

fun Fragment.requireActionBarHeight(): Int {
    return activity?.requireActionBarHeight() ?: 0
}

fun NavFragment.requireStatusBarHeight(): Int {
    return activity?.requireStatusBarHeight() ?: 0
}

fun DialogFragment.requireStatusBarHeight(): Int {
    return activity?.requireStatusBarHeight() ?: 0
}

fun FragmentActivity.buildRequestNotificationPermission(): ActivityResultLauncher<String> {
    return this.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        Timber.d("buildRequestNotificationPermission result $it")
    }
}

fun NavFragment.buildRequestNotificationPermission(): ActivityResultLauncher<String> {
    return this.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        Timber.d("buildRequestNotificationPermission result $it")
    }
}

/**
 * 申请推送权限
 */

fun FragmentActivity.startRequestPushNotificationPermission(
        requestNotificationPermission: ActivityResultLauncher<String>
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Below API 33 the permission is not a runtime one, so nothing is launched; the result
        // callback only logs the granted flag.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

/**
 * 申请推送权限
 */
fun NavFragment.startRequestPushNotificationPermission(
        requestNotificationPermission: ActivityResultLauncher<String>
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
