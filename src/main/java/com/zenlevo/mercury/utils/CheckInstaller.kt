/*
 * Checks whether the Google Play store installed the app, and builds a version label from the
 * package info with an installer marker added.
 */
package com.zenlevo.mercury.utils

import android.content.Context
import android.os.Build

fun Context.isInstallAtGoogle(): Boolean {
    val installer = packageManager.run {
        // getInstallSourceInfo exists from Android R on. Older versions only offer the deprecated
        // getInstallerPackageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            getInstallerPackageName(packageName)
        }
    }
    return "com.android.vending" == installer
}

fun Context.getVersionText(): String {
    val packageManager = packageManager
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    // "GP" marks an install from Google Play
    val prefix = "G${if (isInstallAtGoogle()) "P" else ""}"

    val buffer = buildList {
        if (prefix.isNotBlank()) {
            add(prefix)
        }
        add("l")
    }.joinToString("")

    // For example, versionName 2.1 and versionCode 40 give "2.1-40GPl" for a Play install and
    // "2.1-40Gl" for any other install.
    return "${packageInfo.versionName}-${packageInfo.versionCode}$buffer"
}
