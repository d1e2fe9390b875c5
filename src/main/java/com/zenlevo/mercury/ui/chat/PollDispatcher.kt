package com.zenlevo.mercury.ui.chat

import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.Poll
import kotlinx.coroutines.flow.MutableStateFlow

interface PollDispatcher {
    fun pollFlow(entry: MessageEntry): MutableStateFlow<Poll>

    companion object {
        // Ignores the entry and always returns a new flow holding a default Poll().
        val EMPTY = object : PollDispatcher {
            override fun pollFlow(entry: MessageEntry): MutableStateFlow<Poll> =
                MutableStateFlow(Poll())
        }
    }
}
