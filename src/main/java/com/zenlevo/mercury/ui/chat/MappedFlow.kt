package com.zenlevo.mercury.ui.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

class MappedFlow(private val unsafeTransform: Flow<Resource>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps its own collector, mapping every Resource to its Loading flag.
        unsafeTransform.collect(MappedCollector(collector))
    }
}
