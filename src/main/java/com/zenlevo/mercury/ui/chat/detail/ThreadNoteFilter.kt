/*
 * Wraps an upstream flow so that each collection forwards only notes whose objectId equals the
 * fragment's threadId; values must be SmallNote.
 */
package com.zenlevo.mercury.ui.chat.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThreadNoteFilter<T>(
    private val upstream: Flow<T>,
    private val fragment: ChatroomFragment
) : Flow<T> {

    override suspend fun collect(downstream: FlowCollector<T>) {
        upstream.collect(ThreadNoteFilterCollector(downstream, fragment))
    }
}
