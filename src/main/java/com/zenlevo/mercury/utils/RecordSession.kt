package com.zenlevo.mercury.utils

import timber.log.Timber
import android.animation.ValueAnimator
import android.media.MediaRecorder
import kotlinx.coroutines.Job
import java.io.File

data class RecordSession(
    val startTimestamp: Long,
    val outputFile: File,
    val recorder: MediaRecorder,
    val animator: ValueAnimator,
    val volumeJob: Job
) {

    /**
     * The volume job and animator are stopped first, then the recorder; release runs whether stop succeeds
     * or throws.
     */
    fun stop() {
        volumeJob.cancel()
        animator.end()
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            Timber.e(e)

            // A recorder stop that throws leaves no usable recording, so the output file is
            // deleted.
            outputFile.apply { delete() }
        } finally {
            recorder.release()
        }
    }
}
