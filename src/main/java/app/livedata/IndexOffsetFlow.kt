/*
 * Wraps a flow and picks the collector from type: 0 uses IndexFlowCollector with the offset, and
 * any other value passes a new OMQanEhemLUfm and the offset to xoEIwAFexv.
 */
package app.livedata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import yV26qKl1C1eJhZmIbEEHtYmT.xoEIwAFexv

class IndexOffsetFlow<T>(
    private val source: Flow<T>,
    private val offset: Int,
    private val type: Int
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (type) {
            0 -> source.collect(IndexFlowCollector(collector, offset, 1))
            else -> {
                val index = kotlin.jvm.internal.OMQanEhemLUfm()
                source.collect(xoEIwAFexv(index, offset, collector))
            }
        }
    }
}
