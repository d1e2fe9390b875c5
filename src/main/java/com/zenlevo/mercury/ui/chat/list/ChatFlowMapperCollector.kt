package com.zenlevo.mercury.ui.chat.list

import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

public class ChatFlowMapperCollector<T>(
    @PublishedApi
    internal val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {

    public override suspend fun emit(value: T) {
        // Every upstream value must be a CombinedLoadStates, and any other type throws
        // ClassCastException.
        val mappedValue = (value as CombinedLoadStates).refresh is LoadState.Loading
        unsafeFlow.emit(mappedValue)
    }
}
