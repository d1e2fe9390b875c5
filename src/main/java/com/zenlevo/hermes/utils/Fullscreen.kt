/*
 * Extensions that let the windows of activities, dialogs and bottom sheets draw edge to edge under
 * the system bars. Every path ends in Window.setupFullScreen, which uses WindowCompat on API 30
 * and later and legacy system UI flags below that.
 */
package com.zenlevo.hermes.utils

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

import androidx.core.view.WindowCompat

import androidx.activity.ComponentActivity
import com.zenlevo.hermes.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun Dialog.bottomSheetDialogFullScreen() {
    val window = this.window
    // Clearing fitsSystemWindows on the sheet's coordinator and container stops them padding for
    // the bars. A view that is not found is skipped.
    this.findViewById<View?>(R.id.coordinator)?.apply {
        fitsSystemWindows = false
    }
    this.findViewById<View?>(R.id.container)?.apply {
        fitsSystemWindows = false
    }
    val resources: Resources = context.resources
    window?.navigationBarColor = resources.getColor(R.color.almostTransparent)
    window?.setupFullScreen()
}

fun Dialog.setUpFullScreen() {
    window?.setupFullScreen()
}

fun Window.setupFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(this, false)
    } else {
        // Below API 30, these combined layout flags keep the layout stable while the content
        // extends under the status and navigation bars.
        decorView.systemUiVisibility = FULL_SCREEN_VISIBILITY
    }
}

fun ComponentActivity.setupFullScreen() {
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = resources.getColor(R.color.almostTransparent)
    window.setupFullScreen()
}

fun BottomSheetDialogFragment.setupFullScreen() {
    // dialog stays null until the fragment creates it, so an earlier call does nothing.
    dialog?.let { _dialog ->
        _dialog.bottomSheetDialogFullScreen()
    }
}

const val FULL_SCREEN_VISIBILITY =
    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
