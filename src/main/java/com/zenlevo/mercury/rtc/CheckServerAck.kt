/*
 * Waits three seconds after a send, then sets status 4 on the message if no success or failure was
 * recorded.
 */
package com.zenlevo.mercury.rtc

import kotlinx.coroutines.delay

suspend fun RtmViewModelStore.checkServerAck(seqId: Long) {
    delay(3000L)

    if (seqId != 0L && !database.messageDao().checkMessageSucceedOrFailed(senderId, seqId)) {
        database.messageDao().updateLocalMessageStatus(
            seqId,
            4,
        )
    }
}
