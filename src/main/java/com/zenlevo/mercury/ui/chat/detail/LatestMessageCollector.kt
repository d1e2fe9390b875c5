package com.zenlevo.mercury.ui.chat.detail

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LatestMessageCollector(
    private val fragment: ChatroomFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val latestMessage = fragment.adapter.snapshot().items.firstOrNull() as? MessageHolder
        latestMessage?.entry?.let {
            val latestMessageId = it.messageId
            fragment.chatroomVM.updateLatestMessageIdIfNeeded(latestMessageId)
            Timber.d("observeLatestMessage messageId: $latestMessageId")
        }
    }
}
