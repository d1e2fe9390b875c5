package com.zenlevo.mercury.utils

import android.animation.ValueAnimator
import android.media.MediaPlayer
import DialogHosts.Timer

data class PlaySession(
    val mediaPlayer: MediaPlayer,
    val animator: ValueAnimator,
    val timer: Timer
) {

    fun pause() {
        animator.pause()
        mediaPlayer.pause()
    }

    fun resume() {
        animator.resume()
        mediaPlayer.start()
    }

    /**
     * Detaches the timer listener and ends the animator before touching the player, so no tick
     * reaches a released player.
     */
    fun stop() {
        timer.setListener(null)
        animator.end()
        try {
            mediaPlayer.stop()
        } catch (e: RuntimeException) {
            AppLog.Logger.DebugLog.e(e)
        } finally {
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }
}
