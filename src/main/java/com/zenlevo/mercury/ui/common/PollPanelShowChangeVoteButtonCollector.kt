/*
 * Turns each poll emission into a Boolean for the downstream collector by calling
 * shouldShowChangeVoteButton with the held poll state flow and hide flag.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.model.Poll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** [FlowCollector] wrapper that evaluates the [shouldShowChangeVoteButton] predicate on every emission. */
class PollPanelShowChangeVoteButtonCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Boolean>,
    private val pollInlined: MutableStateFlow<Poll>,
    private val hideChangeVoteButtonInlined: Boolean,
) : FlowCollector<Poll?> {
    override suspend fun emit(value: Poll?) {
        // The emitted value is never read, so a null emission still recomputes from pollInlined.
        val newValue = shouldShowChangeVoteButton(pollInlined, hideChangeVoteButtonInlined)
        thisUnsafeFlow.emit(newValue)
    }
}
