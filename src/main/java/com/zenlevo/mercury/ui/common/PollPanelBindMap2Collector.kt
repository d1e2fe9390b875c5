package com.zenlevo.mercury.ui.common

import androidx.lifecycle.WnGSXUOuIX7ku1Rz
import com.zenlevo.mercury.model.Poll
import kotlinx.coroutines.flow.FlowCollector
import yV26qKl1C1eJhZmIbEEHtYmT.o43KZijfztc

/** [FlowCollector] wrapper that evaluates the [shouldShowViewResultButton] predicate on every emission. */
class PollPanelBindMap2Collector<T>(
    private val thisUnsafeFlow: FlowCollector<Boolean>,
    private val hideChangeVoteButtonInlined: Boolean,
    private val pollInlined: o43KZijfztc<Poll>,
    private val loggedInUserInlined: WnGSXUOuIX7ku1Rz<*>,
    private val isAdminInlined: Boolean,
) : FlowCollector<Poll?> {
    override suspend fun emit(value: Poll?) {
        // The emitted poll is ignored; the four captured inputs are read again on each emission.
        val newValue = shouldShowViewResultButton(
            hideChangeVoteButtonInlined,
            pollInlined,
            loggedInUserInlined,
            isAdminInlined,
        )
        // Exactly one Boolean goes downstream per upstream value, in order.
        thisUnsafeFlow.emit(newValue)
    }
}
