package com.zenlevo.hermes.nav

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import com.zenlevo.hermes.utils.bottomSheetDialogFullScreen
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * BottomSheetDialog that goes full screen once attached to the window and can drop the background
 * dim. Back presses go through its own dispatcher, which calls the default dismissal only when
 * interceptOnBackPressed returns false.
 */
internal class NavBottomSheetDialog(
        context: Context,
        theme: Int,
        private val hideShadowBackground:Boolean,
        interceptOnBackPressed: () -> Boolean,
) : BottomSheetDialog(
        context, theme) {

    /**
     * This fallback runs only when no enabled callback is registered on this dispatcher.
     */
    val theOnBackPressedDispatcher = OnBackPressedDispatcher {
        if (!interceptOnBackPressed()) super.onBackPressed()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bottomSheetDialogFullScreen()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        theOnBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hideShadowBackground){
            // A dim amount of 0 leaves the area behind the sheet uncovered.
            this.window?.setDimAmount(0f)
        }
    }
}
