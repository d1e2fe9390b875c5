package com.zenlevo.mercury.ui.voice

import android.media.AudioManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A voice cell's tap: audio focus is asked for, the voice plays, and the focus goes back to the
 * system (so other apps play on) once the voice has played to its end.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AudioFocusTest {
    @Test
    fun aVoicePlayedToItsEndGivesTheAudioFocusBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val url = "https://cdn.example/voices/short.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        val player = AudioPlayer { _, _ -> }
        activity.getAudioFocus(player) { player.toggle(activity, AudioPlayer.Source(url, "1")) }
        val audio = shadowOf(activity.getSystemService(AudioManager::class.java))
        val asked = audio.lastAudioFocusRequest.audioFocusRequest
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(AudioPlayer.State.DETACHED, player.state.value)
        assertEquals(asked, audio.lastAbandonedAudioFocusRequest)
    }
}
