/*
 * Merges an incoming poll into the stored copy of its parent message, then writes the result to
 * both the message and the reply-message poll records; nothing happens without a poll and
 * parentId.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.model.RtmMessage

suspend fun RtmViewModelStore.updatePollItems(message: RtmMessage) {
    message.poll?.run {
        parentId?.let { pId ->
            val exists = database.messageDao().getMessageByMessageId(senderId, pId)
            val poll =
                copy(
                    pollItemList =
                        pollItemList?.map { item ->
                            exists?.poll?.pollItemList?.firstOrNull { it.pollItemId == item.pollItemId }
                                ?.run {
                                    copy(icon = item.icon, content = item.content)
                                } ?: item
                        },
                )

            database.messageDao().updateLocalMessagePoll(pId, poll)
            database.messageDao().updateLocalReplyMessagePoll(pId, poll)
        }
    }
}
