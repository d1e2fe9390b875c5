package com.zenlevo.mercury.ui.chat

import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.Poll
import yV26qKl1C1eJhZmIbEEHtYmT.bGwf7OcfsXl
import yV26qKl1C1eJhZmIbEEHtYmT.o43KZijfztc

interface PollDispatcher {
    fun pollFlow(entry: MessageEntry): o43KZijfztc<Poll>

    companion object {
        // Ignores the entry and always returns a default Poll() wrapped by bGwf7OcfsXl.
        val EMPTY = object : PollDispatcher {
            override fun pollFlow(entry: MessageEntry): o43KZijfztc<Poll> =
                bGwf7OcfsXl(Poll())
        }
    }
}
