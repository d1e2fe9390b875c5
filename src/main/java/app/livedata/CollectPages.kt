/*
 * Returns a suspend block that collects upStream with a collector built from the page callback and
 * the value 3.
 */
package app.livedata

import androidx.databinding.sQI5AhDc1Wva76zV0qbBDe
import app.callback.PageCallback
import kotlinx.coroutines.CoroutineScope

internal fun PageFlowSource.collectPages(pagingCallback: PageCallback): suspend CoroutineScope.() -> Unit = {
    upStream.collect(sQI5AhDc1Wva76zV0qbBDe(pagingCallback, 3))
}
