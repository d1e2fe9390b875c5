/*
 * Wraps one ExoPlayer with observable load state, video size and mute flags. At construction it
 * observes the mute flag forever and skips repeated values: true sets volume 0 and false sets
 * volume 1. mute, unmute and recycle act only through that flag. play loads a media's video URL
 * and starts it. recycle stops the player and resets it for reuse. release must come last, to
 * remove the observer and free the player.
 */
package com.zenlevo.mercury.ui.post.detail

import timber.log.Timber
import android.util.Size
import android.view.SurfaceView
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.zenlevo.hermes.utils.Observation
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercurymodel.Media
import java.util.UUID

class ExoPlayerService(
    private val exoPlayer: ExoPlayer,
    state: MutableLiveData<DeprecatedLoadState?>,
    size: MutableLiveData<Size?>,
    id: UUID,
    isMute: MutableLiveData<Boolean>
) {
    val isMute: MutableLiveData<Boolean> = isMute

    val state: MutableLiveData<DeprecatedLoadState?> = state

    val size: MutableLiveData<Size?> = size

    /**
     * Kept so release can unregister the forever observer; without this, the observer stays
     * attached to the mute LiveData.
     */
    private val muteObservation: Observation<Boolean>
    val id: UUID

    init {
        this.id = id
        val distinctMute = isMute.distinctUntilChanged()
        val observer = Observer<Boolean> { isMuteValue ->
            Timber.d("ExoPlayer mute $isMuteValue")

            exoPlayer.volume = if (isMuteValue) 0f else 1f
        }
        distinctMute.observeForever(observer)
        this.muteObservation = Observation(distinctMute, observer)
    }

    fun bindSurface(surfaceView: SurfaceView) {
        exoPlayer.setVideoSurfaceView(surfaceView)
    }

    fun mute() {
        (this.isMute).setValue(true)
    }

    fun play(media: Media) {
        // Media without a video URL is ignored, and the current playback is left as it is.
        val videoUrl = media.videoUrl ?: return

        // Builds the playable item for the URL, hands it to the player and starts playback
        val item = MediaItem.fromUri(videoUrl)

        val player = exoPlayer
        player.setMediaItem(item)
        exoPlayer.prepare()
        player.play()
    }

    fun recycle() {
        exoPlayer.stop()
        exoPlayer.clearMediaItems()

        // Clears state and size for the next media. Forcing mute to true also drives the volume to
        // 0 through the observer.
        state.setValue(null)
        size.setValue(null)
        isMute.setValue(true)
    }

    fun release() {
        muteObservation.unobserve()

        exoPlayer.release()
    }

    fun unmute() {
        (this.isMute).setValue(false)
    }

    fun bindSurface(surfaceView: TextureView) {
        exoPlayer.setVideoTextureView(surfaceView)
    }
}
