/*
 * Requests media audio focus from the AudioManager, using a built focus request on Android O and
 * later and the older stream-and-listener call below that. Only when focus is granted does it run
 * onSuccess and then, if a player is passed, give that player the AudioManager plus the request or
 * the listener it used. Nothing is retried or reported when focus is refused.
 */
package com.zenlevo.mercury.ui.voice

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import com.zenlevo.mercury.ui.app.PlatformHelpers
import com.zenlevo.mercury.ui.chat.detail.lowVolumeToast

/**
 * onSuccess runs before the player receives the AudioManager, so anything it starts happens before
 * the player holds the focus details.
 */
@SuppressLint("ObsoleteSdkInt")
fun Context.getAudioFocus(
    player: AudioPlayer?,
    onSuccess: () -> Unit
) {
    val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // On O and later the player gets the focus request and the AudioManager, as the legacy branch
    // below hands over its listener, so that completion can give the focus back.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val playbackAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        val audioFocusRequestBuilder = PlatformHelpers.createAudioFocusRequestBuilder()
        PlatformHelpers.applyAudioAttributes(audioFocusRequestBuilder, playbackAttributes)
        val focusRequest = audioFocusRequestBuilder.build()

        val lock = Any()
        val res = am.requestAudioFocus(focusRequest)
        synchronized(lock) {
            // Any result other than granted skips both onSuccess and the player setup.
            if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                onSuccess()
                if (player != null) {
                    player.setAudioManager(am)
                    player.setAudioFocusRequest(focusRequest)
                }
            }
        }
    } else {
        // Focus changes are ignored.
        val listener = AudioManager.OnAudioFocusChangeListener { }
        // STREAM_MUSIC with AUDIOFOCUS_GAIN asks for lasting focus for media playback, in line
        // with USAGE_MEDIA in the newer branch.
        val result = am.requestAudioFocus(
            listener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onSuccess()
            if (player != null) {
                player.setAudioManager(am)
                player.setOnAudioFocusChangeListener(listener)
            }
        }
    }

    // Reached on every path, whether focus was granted or refused.
    lowVolumeToast()
}
