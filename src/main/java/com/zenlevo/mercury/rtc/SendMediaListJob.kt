/*
 * Turns local media into messages, stores them, scrolls thread handlers to the thread head on the
 * main thread, then sends each.
 */
package com.zenlevo.mercury.rtc

import android.content.Context
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercurymodel.ChatBubble
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RtmViewModelStore.sendMediaListJob(
    mediaList: List<LocalMedia>,
    threadId: Long,
    role: Role?,
    color: String?,
    chatBubble: ChatBubble?,
    context: Context,
) {
    // Send message
    var now = System.currentTimeMillis()
    // Post-increment gives each message its own timestamp: three items starting at 1000 get 1000,
    // 1001 and 1002.
    val messages = mediaList.map {
        Message.buildLocalMediaMessage(
            senderId, threadId,
            it, now++,
            author.value as User, role, color, chatBubble
        )
    }
    messages.forEach { writeMessageDB(it, null, 1) }

    withContext(Dispatchers.Main) {
        threadHandlers.forEach { it.scrollThreadToHead(threadId) }
    }

    // The index pairs each message with the media it was built from.
    messages.forEachIndexed { index, it ->
        sendLocalMediaMessage(it, mediaList[index], context)
    }
}
