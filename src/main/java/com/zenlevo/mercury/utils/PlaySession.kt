package com.zenlevo.mercury.utils

import timber.log.Timber
import android.animation.ValueAnimator
import android.media.MediaPlayer
import kotlinx.coroutines.Job

data class PlaySession(
    val player: MediaPlayer,
    val animator: ValueAnimator,
    val volumeJob: Job
) {

    fun pause() {
        animator.pause()
        player.pause()
    }

    fun resume() {
        animator.resume()
        player.start()
    }

    /**
     * Cancels the volume job and ends the animator before touching the player, so no tick
     * reaches a released player.
     */
    fun stop() {
        volumeJob.cancel()
        animator.end()
        try {
            player.stop()
        } catch (e: RuntimeException) {
            Timber.e(e)
        } finally {
            player.reset()
            player.release()
        }
    }
}
