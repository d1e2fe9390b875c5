package asyncinflate

import android.view.View
import android.view.ViewGroup

/**
 * Told on the main thread when a queued inflation is done.
 */
fun interface InflateFinishedListener {
    fun onInflateFinished(view: View, layoutId: Int, parent: ViewGroup?)
}
