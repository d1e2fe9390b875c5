/*
 * Collects the flow into the listener only while the owner is at least STARTED, and restarts
 * collection each time it starts again.
 */
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.repeatOnStartedCollector(flow: Flow<Any?>, observer: StateFlowListener) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectSuspendLambda(observer)
    }
}
