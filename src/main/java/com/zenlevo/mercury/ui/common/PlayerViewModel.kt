/*
 * Plays background media through one ExoPlayer into a SurfaceView or TextureView and reports load
 * progress and video size through LiveData. The player is built with the application's media
 * source factory and crop scaling. An analytics listener added in init turns loading, first-frame
 * and load-error events into refreshState, and video size changes into currentSize. bind ties
 * playback to a fragment's pause and resume, and play sets and prepares an item before it
 * optionally starts. The player is released in onCleared, so it is done for after that.
 */
package com.zenlevo.mercury.ui.common

import android.app.Application
import android.util.Size
import android.view.SurfaceView
import android.view.TextureView
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.ui.app.TheApplication
import com.zenlevo.mercury.ui.post.compose.BackgroundInfo
import com.google.android.exoplayer2.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.video.VideoSize
import java.io.IOException
import timber.log.Timber

class PlayerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast requires the Application to be TheApplication; any other Application subclass
     * throws ClassCastException when the view model is constructed.
     */
    private val bgExoPlayer = ExoPlayer.Builder(application)
        .setMediaSourceFactory((application as TheApplication).defaultMediaSourceFactory)
        .build().apply {
            // Crop scaling fills the whole surface and trims the edges of video whose aspect ratio
            // differs from the view's.
            videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }


    private val _refreshState = MutableLiveData<DeprecatedLoadState>()
    val refreshState: LiveData<DeprecatedLoadState> = _refreshState.asLiveData()

    /**
     * Written on every video size change reported by the listener, for example 1920 by 1080.
     */
    val currentSize = MutableLiveData<Size>()

    init {
        bgExoPlayer.addAnalyticsListener(object : AnalyticsListener {
            override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
                val current = _refreshState.value
                // Loading starts only while nothing has loaded, so rebuffering after the first
                // frame does not move a loaded state back to loading.
                if (isLoading && (current == null || !current.isLoaded)) {
                    _refreshState.nStartLoad(null, null)
                }
            }

            override fun onRenderedFirstFrame(
                eventTime: AnalyticsListener.EventTime,
                output: Any,
                renderTimeMs: Long
            ) {
                val current = _refreshState.value
                // Once an error is recorded, a frame rendered later does not overwrite it with a
                // loaded state.
                if (current == null || !current.hasError) {
                    _refreshState.nLoaded(true)
                }
            }

            override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {
                Timber.d("jdoe player view model $error")
            }

            override fun onLoadError(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData,
                error: IOException,
                wasCanceled: Boolean
            ) {
                Timber.d("jdoe player view model $wasCanceled $error")
                // Every load error, canceled loads included, goes into the refresh state.
                _refreshState.nError(error)
            }

            override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
                currentSize.value = Size(videoSize.width, videoSize.height)
            }
        })
    }

    private fun getCurrentMediaItem(): MediaItem? {
        with(bgExoPlayer) {
            // An empty timeline, such as before any item is set or after clearMediaItems, gives
            // null instead of asking for a window that does not exist.
            return currentTimeline.takeIf {
                !it.isEmpty
            }?.getWindow(
                currentWindowIndex, Timeline.Window()
            )?.mediaItem
        }
    }

    fun bind(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                this@PlayerViewModel.pause()
            }

            // This starts playback on every resume, even after play(item, false) left the item
            // paused.
            override fun onResume(owner: LifecycleOwner) {
                bgExoPlayer?.play()
            }
        })

    }

    /**
     * Once cleared and stopped, the player needs play(item) to set and prepare media again.
     */
    fun clearAndStop() {
        bgExoPlayer?.clearMediaItems()
        bgExoPlayer?.stop()
    }

    fun clearMedia() {
        bgExoPlayer?.clearMediaItems()
    }

    /**
     * Null when there is no current item or local configuration, or when the tag is not a
     * BackgroundInfo.
     */
    val backgroundInfo
        get() = getCurrentMediaItem()?.localConfiguration?.tag as? BackgroundInfo

    // Display mode 1 is the fit mode.
    val isFit: Boolean
        get() = backgroundInfo?.displayMode == 1

    /**
     * The volume changes before block runs, so the block already sees a muted player.
     */
    fun mute(block: () -> Unit) {
        bgExoPlayer?.volume = 0f;
        block.invoke()
    }

    fun notifyStart() {
        _refreshState.nStartLoad(null)
    }

    override fun onCleared() {
        super.onCleared()
        bgExoPlayer?.release()
    }

    fun pause() {
        bgExoPlayer?.pause()
    }

    fun play(item: MediaItem, startPlayback: Boolean = true) {
        bgExoPlayer.setMediaItem(item)
        // prepare must follow setMediaItem so the new item starts loading; with startPlayback
        // false it buffers but waits for start or resume.
        bgExoPlayer.prepare()
        if (startPlayback) {
            bgExoPlayer.play()
        }
    }

    fun resetLoadState() {
        // Null lets the next isLoading event start a load again, because of the check in
        // onIsLoadingChanged.
        _refreshState.value = null
    }

    fun resume() {
        bgExoPlayer.play()
    }

    fun setSurfaceView(surfaceView: SurfaceView) {
        bgExoPlayer?.setVideoSurfaceView(surfaceView)
    }

    fun setSurfaceView(surfaceView: TextureView) {
        bgExoPlayer?.setVideoTextureView(surfaceView)
    }

    fun setVolume(volume: Float) {
        bgExoPlayer?.volume = volume
    }

    fun start() {
        bgExoPlayer.play()
    }

    fun unMute(f: Float, block: () -> Unit) {
        bgExoPlayer?.volume = f;
        block.invoke()
    }

}
