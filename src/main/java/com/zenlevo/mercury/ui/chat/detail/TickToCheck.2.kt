package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import kotlinx.coroutines.delay

suspend fun ScreeningRoomVideoPlayerFragment.tickToCheck(id: Long?, leftTime: Long?) {
    val messageRefId = id ?: return
    val time = leftTime ?: return
    // A null id or leftTime, or leftTime at or below zero, sends nothing.
    if (time <= 0L) return

    // If the caller is cancelled during this wait, no message is sent.
    delay(800)

    val msg = RtmMessage(
        type = 209,
        threadId = safeArgs.threadId,
        ref = RtmMessage.Ref(
            messageRefId = messageRefId
        )
    )

    requireRtmVMStore(this)
        .sendControlMessage(msg)

}
