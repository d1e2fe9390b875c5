package com.zenlevo.mercury.ui.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The in-app push queue: messages wait here until their banner has been shown. Every added
 * message is also emitted on newMessage, for the banner collector; count is the number still
 * waiting.
 */
class AppPushData {
    private val messages = ArrayDeque<AppPushMessage>()
    private val _newMessage = MutableSharedFlow<AppPushMessage?>(extraBufferCapacity = 64)

    val newMessage: SharedFlow<AppPushMessage?> = _newMessage

    val count: Int
        get() = synchronized(messages) { messages.size }

    fun addMessage(message: AppPushMessage) {
        synchronized(messages) { messages.addLast(message) }
        _newMessage.tryEmit(message)
    }

    /** Drops the oldest waiting message, the one whose banner was just shown. */
    fun consumeOneMessage() {
        synchronized(messages) { messages.removeFirstOrNull() }
    }

    fun reset() {
        synchronized(messages) { messages.clear() }
    }
}
