package com.zenlevo.mercury.ui.chat.detail

import kotlinx.coroutines.flow.debounce

// Hides the partial control info once no fade event has arrived for 5 seconds.
private suspend fun ScreeningRoomVideoPlayerFragment.observePlayInfoFade() = playInfoFadeEvent.debounce(5000L).collect {
    // Each new event restarts the 5-second wait, so a burst of events hides the info once.
    hidePartialControlInfoWhenTimeout()
}
