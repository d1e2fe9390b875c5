/*
 * Runs a block in a coroutine while driving a progress indicator through the CoroutineProgresser
 * callbacks: start and end wrap the block, a sibling coroutine calls autoIncrement every 200 ms,
 * and a cancellable progresser gets its cancel button after 3 s.
 */
package com.zenlevo.hermes.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface CoroutineProgresser {
    fun progressStart()
    fun progressEnd()
    fun autoIncrement()
    fun setCancelIncrementListener(cancelListener: () -> Unit)
    fun showCancelButton()
    fun setProgressAbortListener(abortCallback: () -> Unit)
    val cancellable : Boolean
}


// Helps us auto increment the progress bar
fun <T: CoroutineProgresser> CoroutineScope.launch(
    progresser: T,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.(T) -> Unit
) : Job {

    val job = launch(context, start){
        try {
            progresser.progressStart()
            this.block(progresser)
        } catch (e: CancellationException) {
            Timber.d("Job canceled")
        } finally {
            // Runs on completion, failure or cancellation, so the indicator is ended in each case;
            // cancellation is logged and not rethrown.
            progresser.progressEnd()
        }
    }

    val incrementJob = launch(context, start){
        while (true) {
            delay(200)
            progresser.autoIncrement()
        }
    }

    if(progresser.cancellable) {
        launch(context, start){
            delay(3000)
            progresser.showCancelButton()
        }
    }

    progresser.setCancelIncrementListener {
        incrementJob.cancel()
    }

    // Abort cancels both the block and the increment loop, while the cancel-increment listener
    // stops only the loop.
    progresser.setProgressAbortListener {
        job.cancel()
        incrementJob.cancel()
    }

    return job
}
