/*
 * Stores a failed send outcome for the message with this seqId, together with the server's error
 * text.
 */
package com.zenlevo.mercury.rtc

import com.zenlevo.mercury.model.RtmMessage

suspend fun RtmViewModelStore.errorMessageAck(
    apiCode: Int,
    seqId: Long,
    apiMsg: String,
) {
    val sendStatus =
        if (apiCode == 6014) {
            6
        } else {
            5
        }
    // If there is no stored message or extension, a new Extensions holding only apiMsg is written;
    // otherwise the stored extensions keep their other fields.
    val message = database.messageDao().getMessageBySeqId(senderId, seqId)

    database.messageDao()
        .updateLocalMessageStatusWithError(
            seqId,
            sendStatus,
            (1..50).random(),
            message?.extension?.copy(apiMsg = apiMsg) ?: RtmMessage.Extensions(apiMsg = apiMsg),
        )
}
