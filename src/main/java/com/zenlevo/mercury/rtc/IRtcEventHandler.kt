/*
 * Callbacks an engine uses to reach back into RtcClient: scheduling and checking frame snapshots,
 * finding the canvas view, audio route changes, movie playback updates, token renewal and session
 * reporting.
 */
package com.zenlevo.mercury.rtc

import android.graphics.Bitmap
import android.view.View
import com.zenlevo.mercury.model.MoviePlay
import com.zenlevo.mercury.model.NowPlayingInfo

/** What an engine reports back to RtcClient (RtcClient.EngineEventHandler). */
interface IRtcEventHandler {
    /**
     * bitmapProvider is a suspend function, so the bitmap is produced only when the scheduled task
     * runs it.
     */
    fun dispatchSnapshotTask(identifier: LiveFrameIdentifier, bitmapProvider: suspend () -> Bitmap?, duration: Long)
    fun checkSnapshotTask(identifier: LiveFrameIdentifier): Boolean
    fun currentCanvasView(): View?
    fun onAudioRouteTypeChanged(theAudioRoute: Int)
    fun onMoviePlayingEnded(itemId: Long)
    fun onMoviePlayUpdate(moviePlay: MoviePlay)
    fun onMovieStateUpdate(state: NowPlayingInfo)
    fun onRemoteStateUpdate(moviePlay: MoviePlay, state: NowPlayingInfo?)
    fun onRenewToken()
    fun reportSessionStart(event: String)
    fun reportSessionStop(event: String)
    fun reportSpeakingIfNeeded()
}
