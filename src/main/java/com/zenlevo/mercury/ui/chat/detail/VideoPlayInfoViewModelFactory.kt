/*
 * Saved-state ViewModel factory bound to the player fragment and its arguments; create ignores
 * key, class and handle, always returning VideoPlayInfoViewModel built with 10.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class VideoPlayInfoViewModelFactory(
    fragment: ScreeningRoomVideoPlayerFragment,
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return VideoPlayInfoViewModel(10) as T
    }
}
