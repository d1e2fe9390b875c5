/*
 * Collects a flow so that each emission notifies a StateFlowListener's binding.
 */
package androidx.databinding

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Any?>.collectSuspendLambda(subscriber: StateFlowListener) {
    return collect(FlowCollectorAdapter(subscriber, 0))
}
