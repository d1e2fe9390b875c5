/*
 * Switches the player between full-screen and normal layouts. Each branch toggles full-screen
 * mode, sets the video view's side margins (70dp full, 40dp normal) while keeping its top and
 * bottom margins, then forces landscape or portrait orientation.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.widget.LinearLayout
import com.zenlevo.hermes.utils.dipToPx

private fun ScreeningRoomVideoPlayerFragment.applyFullScreen(isFull: Boolean) {
    binding.apply {
        if (isFull) {
            fullScreen()
            val horizontalMargin = dipToPx(70F)
            // The cast assumes the video view's parent is a LinearLayout, and setMargins changes
            // this params object in place.
            val params = playVideo.layoutParams as LinearLayout.LayoutParams
            params.setMargins(horizontalMargin, params.topMargin, horizontalMargin, params.bottomMargin)
            // Orientation is requested only when the current configuration differs from the
            // target.
            if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            }
        } else {
            undoFullScreen()
            val horizontalMargin = dipToPx(40F)
            val params = playVideo.layoutParams as LinearLayout.LayoutParams
            params.setMargins(horizontalMargin, params.topMargin, horizontalMargin, params.bottomMargin)
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
