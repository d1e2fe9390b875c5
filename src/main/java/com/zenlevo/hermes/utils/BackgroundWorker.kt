package com.zenlevo.hermes.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Runs actions on a dedicated background thread and hands their results back
 * on the looper of the thread that posted them.
 */
class BackgroundWorker {

    val workingThread = HandlerThread("DraftHelper").apply { start() }
    val handler = Handler(workingThread.looper)

    /**
     * Runs [action] on the working thread after [delayMills] milliseconds and passes its
     * result to [completion] on the calling thread's looper.
     * @return the token to cancel the message with
     */
    fun <T> post(
        delayMills: Long,
        action: () -> T,
        completion : (T)->Unit
    ): Any {
        // The random string is the message token, so cancel removes only this action.
        return UUID.randomUUID().toString().also {
            // Binds to the calling thread's looper, so the caller must run on a thread that has
            // one.
            val callerHandler = Handler()
            // The delay is measured on the uptime clock, so deep sleep does not count.
            handler.postAtTime (
                {
                    val result = action()
                    callerHandler.post { completion(result) }
                }, it, SystemClock.uptimeMillis() + delayMills
            )
        }
    }

    /**
     * cancel the message
     * @param token the method post() returns you the token to cancel
     */
    fun cancel(token: Any){
        // An action already running is not stopped and still posts its completion.
        handler.removeCallbacksAndMessages(token)
    }

    fun <T> post(
        action: () -> T,
        completion: (T) -> Unit
    ): Any {
        return this.post(0L, action, completion)
    }

    fun <T> post(
        action: () -> T
    ): Deferred<T> {
        val result = CompletableDeferred<T>()
        this.post(action) { result.complete(it) }
        return result
    }

    fun stop() {
        // Already-due actions still run; delayed ones are dropped.
        workingThread.quitSafely()
    }
}
