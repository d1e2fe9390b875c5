/*
 * A dialog whose back key is handled only by callbacks added to its own dispatcher.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import androidx.activity.OnBackPressedDispatcher

/**
 * Simple dialog that forwards onBackPressed to an OnBackPressedDispatcher
 */
class BackPressedDialog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * With no fallback, back does nothing when no callback is enabled.
     */
    val onBackPressedDispatcher = OnBackPressedDispatcher(null)

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
