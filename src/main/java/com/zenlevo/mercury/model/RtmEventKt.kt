@file:JvmName("RtmEventKt")

package com.zenlevo.mercury.model

// Packs the send status above the low four bits that hold the content status.
fun buildMultiStatusInt(
    messageSendStatus: Int,
    messageContentStatus: Int
): Int {
    // Content status must stay in 0..15 or it carries into the send bits. Send 2, content 3 gives
    // 35.
    return (messageSendStatus shl 4) + messageContentStatus
}
