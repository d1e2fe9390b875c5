package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

/** Sends control message type 27 to decline the voice call request. */
suspend fun StageFragment.rejectVoiceCallRequest() {
    // Any exception, including one from requireClient, is passed to handleError and not rethrown.
    try {
        requireClient().sendControl(
            safeArgs.threadId,
            RtmMessage(type = 27),
        )
    } catch (e: Exception) {
        handleError(e)
    }
}
