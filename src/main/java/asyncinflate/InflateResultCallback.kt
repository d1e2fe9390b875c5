package asyncinflate

import android.os.Handler
import android.os.Message

/**
 * Runs on the main thread for each finished request of [inflater]: inflates there when the
 * background inflation failed, tells the listener, and returns the request to the pool.
 */
class InflateResultCallback(
    private val inflater: BackgroundLayoutInflater,
    private val kind: Int
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val request = msg.obj as PendingInflation
        val view = request.view
            ?: inflater.layoutInflater.inflate(request.layoutId, request.parent, false)
        request.listener?.onInflateFinished(view, request.layoutId, request.parent)
        inflater.worker.releaseRequest(request)
        return true
    }
}
