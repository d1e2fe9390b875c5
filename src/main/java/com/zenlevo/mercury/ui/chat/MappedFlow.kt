package com.zenlevo.mercury.ui.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.CombinedLoadStates

class MappedFlow(private val unsafeTransform: Flow<CombinedLoadStates>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps its own collector, mapping every load state to its refresh Loading flag.
        unsafeTransform.collect(MappedCollector(collector))
    }
}
