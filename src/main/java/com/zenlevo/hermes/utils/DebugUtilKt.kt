/*
 * Extension helpers for debugging: a readable mode and size for a packed measure spec, and the
 * app's signing signatures joined by commas and also logged. The file also defines the shared
 * logcat forest that the other debug helpers write to.
 */
package com.zenlevo.hermes.utils

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import timber.log.Timber

fun Int.getMeasureSpecDebugStr() : String {
    val mode = View.MeasureSpec.getMode(this)
    // Any mode value outside the three known ones prints as ???.
    val m = when(mode) {
        View.MeasureSpec.AT_MOST -> { "AT_MOST" }
        View.MeasureSpec.UNSPECIFIED -> { "UNSPECIFIED" }
        View.MeasureSpec.EXACTLY -> { "EXACTLY" }
        else -> { "???" }
    }

    val size = View.MeasureSpec.getSize(this)

    return "$m $size"

}

fun Context.getSig() : String {
    val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    val list = signatures.map{it.toCharsString()}
    logcat.d("Signature $list")
    return list.joinToString(",")
}

/**
 * The debug log these helpers write to.
 */
val logcat: Timber.Forest get() = Timber.Forest

/**
 * Writes this string to the debug log.
 */
fun String.d() = logcat.d(this)
