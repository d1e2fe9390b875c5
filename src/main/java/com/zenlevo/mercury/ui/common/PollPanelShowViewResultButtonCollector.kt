/*
 * Turns each poll emission into a Boolean for the downstream collector by evaluating
 * shouldShowViewResultButton with the hide flag, poll state flow, logged-in user LiveData and
 * admin flag captured at construction.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.LiveData
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** [FlowCollector] wrapper that evaluates the [shouldShowViewResultButton] predicate on every emission. */
class PollPanelShowViewResultButtonCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Boolean>,
    private val hideChangeVoteButtonInlined: Boolean,
    private val pollInlined: MutableStateFlow<Poll>,
    private val loggedInUserInlined: LiveData<User>,
    private val isAdminInlined: Boolean,
) : FlowCollector<Poll?> {
    override suspend fun emit(value: Poll?) {
        // The emitted value is unused, so each emission, null included, re-evaluates against the
        // captured sources.
        val newValue = shouldShowViewResultButton(
            hideChangeVoteButtonInlined,
            pollInlined,
            loggedInUserInlined,
            isAdminInlined,
        )
        thisUnsafeFlow.emit(newValue)
    }
}
