package com.zenlevo.mercury.rtc

/**
 * The unread entries behind the dot on the chats tab. Logging out clears them, so the next user
 * starts with no dot.
 */
object TabUnreadDot {
    private val unreadObjects = mutableListOf<UnreadObject>()

    @Synchronized
    fun reset() {
        unreadObjects.clear()
    }

    /**
     * Whether the entry belongs to the thread, as the lambda stand-in RepositoryTelemetryDispatcher
     * calls it.
     */
    @JvmStatic
    fun isForThread(threadId: Long, unread: UnreadObject): Boolean = unread.chat.threadId == threadId
}
