/*
 * Turns each poll emission into a Boolean for the downstream collector by evaluating
 * shouldShowResult against the held poll state flow.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.model.Poll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** [FlowCollector] wrapper that evaluates the [shouldShowResult] predicate on every emission. */
class PollPanelShowResultCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Boolean>,
    private val pollInlined: MutableStateFlow<Poll>,
) : FlowCollector<Poll?> {
    override suspend fun emit(value: Poll?) {
        // The emitted value is ignored; only pollInlined feeds the result.
        val newValue = shouldShowResult(pollInlined)
        thisUnsafeFlow.emit(newValue)
    }
}
