package com.zenlevo.mercury.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import state.Loading
import state.Resource

class MappedCollector<in T>(
    private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emits true only while the Resource's data holds Loading. A value that is not a Resource
        // throws here.
        unsafeFlow.emit((value as Resource).data.value is Loading)
    }
}
