/*
 * Function object that binds an already-inflated view to the generated binding class, for use
 * wherever a View-to-binding function is expected.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentScreeningRoomVideoPlayerBinding

private object ScreeningRoomVideoPlayerBinding : (View) -> FragmentScreeningRoomVideoPlayerBinding {
    override fun invoke(view: View): FragmentScreeningRoomVideoPlayerBinding =
        FragmentScreeningRoomVideoPlayerBinding.bind(view)
}
