package com.zenlevo.mercury.utils

import android.animation.ValueAnimator
import android.media.MediaRecorder
import DialogHosts.Timer
import java.io.File

data class RecordSession(
    val startTimestamp: Long,
    val outputFile: File,
    val mediaRecorder: MediaRecorder,
    val animator: ValueAnimator,
    val timer: Timer
) {

    /**
     * Timer and animator are stopped first, then the recorder; release runs whether stop succeeds
     * or throws.
     */
    fun stop() {
        timer.setListener(null)
        animator.end()
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            AppLog.Logger.DebugLog.e(e)

            // A recorder stop that throws leaves no usable recording, so the output file is
            // deleted.
            outputFile.apply { delete() }
        } finally {
            mediaRecorder.release()
        }
    }
}
