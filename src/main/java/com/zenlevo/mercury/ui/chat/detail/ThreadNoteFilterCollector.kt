package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.SmallNote
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the notes that belong to the fragment's thread.
internal class ThreadNoteFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: ChatroomFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be SmallNote at runtime or this cast throws; other threads' notes are dropped.
        if ((value as SmallNote).objectId == fragment.threadId) {
            downstream.emit(value)
        }
    }
}
