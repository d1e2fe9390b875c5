package com.zenlevo.mercury.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class MappedCollector<in T>(
    private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emits true only while the refresh state is Loading. A value that is not a CombinedLoadStates
        // throws here.
        unsafeFlow.emit((value as CombinedLoadStates).refresh is LoadState.Loading)
    }
}
