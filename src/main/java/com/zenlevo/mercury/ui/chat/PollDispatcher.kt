package com.zenlevo.mercury.ui.chat

import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.Poll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.Flow

interface PollDispatcher {
    fun pollFlow(entry: MessageEntry): Flow<Poll>

    companion object {
        // Ignores the entry and always returns a default Poll() wrapped by flowOf.
        val EMPTY = object : PollDispatcher {
            override fun pollFlow(entry: MessageEntry): Flow<Poll> =
                flowOf(Poll())
        }
    }
}
