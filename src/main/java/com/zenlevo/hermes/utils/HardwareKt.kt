/*
 * Extension helpers for reading display metrics and the screen height in pixels.
 */
@file:JvmName("HardwareKt")

package com.zenlevo.hermes.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

fun Context.screenDisplay(): DisplayMetrics = this.resources.displayMetrics

fun Activity.screenHeight(): Int = this.windowManager.screenHeight()

fun WindowManager.screenHeight(): Int =
    when {
        // From API 30 the height comes from the current window's bounds. Earlier versions read the
        // default display's real metrics, which include system decorations, so the two paths need
        // not give the same value.
        Build.VERSION.SDK_INT >=  Build.VERSION_CODES.R -> {
            val displaySize = this.currentWindowMetrics.bounds
            displaySize.height()
        }
        else -> {
            val displaySize = DisplayMetrics()
            this.defaultDisplay.getRealMetrics(displaySize)
            displaySize.heightPixels
        }
    }
