/*
 * After a short pause, builds a local match-quit message, saves it with store.writeMessageDB, then
 * switches to the main thread so every thread handler scrolls that thread to its head.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.db.Message
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun sendMatchUserLeftMessage(
    store: RtmViewModelStore,
    author: User,
    senderId: Long,
    threadId: Long,
    messageId: Long,
    createTime: Long
) {
    // Suspends for 200 ms, and cancellation during this pause stops the function before anything
    // is written.
    delay(200L)

    val message =
        Message.buildLocalMatchQuitMessage(author, senderId, threadId, messageId, createTime)
    store.writeMessageDB(message, null, 0)

    // Handlers touch the UI, so scroll on the main thread.
    withContext(Dispatchers.Main) {
        store.threadHandlers.forEach {
            it.scrollThreadToHead(threadId)
        }
    }
}
