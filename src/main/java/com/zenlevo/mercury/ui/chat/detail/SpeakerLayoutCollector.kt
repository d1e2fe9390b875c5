package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends a signal each time the speaker list is laid out and keeps the channel open until it is closed.
internal suspend inline fun ScreeningRoomVideoPlayerFragment.collectSpeakerLayouts(sink: ProducerScope<Unit>) {
    // trySend never suspends, so it can run inside the listener; if the channel cannot take the
    // signal, it is dropped.
    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        sink.trySend(Unit)
    }
    binding.speakers.addOnLayoutChangeListener(listener)
    sink.awaitClose { binding.speakers.removeOnLayoutChangeListener(listener) }
}
