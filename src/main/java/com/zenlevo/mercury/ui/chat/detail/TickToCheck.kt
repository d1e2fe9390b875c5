/*
 * Both extensions wait 800 ms, then send a type-209 control message for the given item in the
 * current thread, only if an id exists and time remains.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import kotlinx.coroutines.delay

/**
 * 剩余时间大于 0 时,延迟 800ms 后为该题目发送勾选控制消息。
 */
private suspend fun ScreeningRoomFragment.tickToCheck(itemId: Long?, timeLeft: Long?) {
    if (itemId == null) return
    if (timeLeft == null || timeLeft <= 0) return
    // If the caller is cancelled during this pause, no message is sent.
    delay(800)
    this.requireRtmVMStore().sendControlMessage(
        RtmMessage(
            type = 209,
            threadId = safeArgs.threadId, ref = RtmMessage.Ref(itemId = itemId),
        ),
    )
}

suspend fun ScreeningRoomVideoPlayerFragment.tickToCheck(id: Long?, leftTime: Long?) {
    val messageRefId = id ?: return
    val time = leftTime ?: return
    // Zero time left, like null, sends nothing.
    if (time <= 0L) return

    delay(800)

    val msg = RtmMessage(
        type = 209,
        threadId = safeArgs.threadId,
        ref = RtmMessage.Ref(
            itemId = messageRefId
        )
    )

    this.requireRtmVMStore()
        .sendControlMessage(msg)

}
