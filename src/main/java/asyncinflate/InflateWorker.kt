package asyncinflate

import android.os.Message
import androidx.core.util.Pools
import java.util.concurrent.ArrayBlockingQueue
import timber.log.Timber

/**
 * The one background thread that runs queued inflations in order and posts each result to its
 * inflater's handler. A failed inflation leaves the view null; the handler then inflates it on the
 * main thread.
 */
class InflateWorker private constructor() : Thread() {
    val queue = ArrayBlockingQueue<PendingInflation>(10)
    val requestPool = Pools.SynchronizedPool<PendingInflation>(10)

    fun releaseRequest(request: PendingInflation) {
        request.listener = null
        request.inflater = null
        request.parent = null
        request.layoutId = 0
        request.view = null
        requestPool.release(request)
    }

    private fun runInner() {
        val request = try {
            queue.take()
        } catch (ex: InterruptedException) {
            Timber.w(ex)
            return
        }
        val inflater = request.inflater ?: return
        try {
            request.view = inflater.layoutInflater.inflate(request.layoutId, request.parent, false)
        } catch (ex: RuntimeException) {
            Timber.w(ex, "Failed to inflate resource in the background! Retrying on the UI thread")
        }
        Message.obtain(inflater.handler, 0, request).sendToTarget()
    }

    override fun run() {
        while (true) {
            runInner()
        }
    }

    companion object {
        @JvmStatic
        val instance: InflateWorker = InflateWorker().apply { start() }
    }
}
