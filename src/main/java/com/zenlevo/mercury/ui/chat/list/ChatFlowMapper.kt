/*
 * Wraps an upstream flow so that ChatFlowMapperCollector maps each value it emits to a Boolean
 * when the flow is collected.
 */
package com.zenlevo.mercury.ui.chat.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatFlowMapper<T>(private val upstream: Flow<T>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ChatFlowMapperCollector<T>(collector))
    }
}
