package asyncinflate

import android.os.Handler
import android.view.LayoutInflater

/**
 * Inflates layouts on [worker]'s thread with [layoutInflater] and hands the results back through
 * [handler] on the main thread.
 */
class BackgroundLayoutInflater {
    lateinit var layoutInflater: LayoutInflater
    lateinit var handler: Handler
    lateinit var worker: InflateWorker
}
