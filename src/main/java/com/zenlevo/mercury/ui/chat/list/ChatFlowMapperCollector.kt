package com.zenlevo.mercury.ui.chat.list

import kotlinx.coroutines.flow.FlowCollector
import app.livedata.NjLHG9YQj1rCN4z
import app.livedata.ikjLpWfg1HElMhqPkpnQ

public class ChatFlowMapperCollector<T>(
    @PublishedApi
    internal val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<T> {

    public override suspend fun emit(value: T) {
        // Every upstream value must be an NjLHG9YQj1rCN4z, and any other type throws
        // ClassCastException.
        val mappedValue = (value as NjLHG9YQj1rCN4z).jcSgNinTP2MBMgUCgZ0 is ikjLpWfg1HElMhqPkpnQ
        unsafeFlow.emit(mappedValue)
    }
}
