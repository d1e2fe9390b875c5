package asyncinflate

import android.view.View
import android.view.ViewGroup

/**
 * One queued inflation: what to inflate, where the result goes, and (once done) the view.
 * Instances are pooled by [InflateWorker].
 */
class PendingInflation {
    var inflater: BackgroundLayoutInflater? = null
    var parent: ViewGroup? = null
    var layoutId: Int = 0
    var view: View? = null
    var listener: InflateFinishedListener? = null
}
