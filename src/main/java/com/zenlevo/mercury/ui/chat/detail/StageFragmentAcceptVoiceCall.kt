/*
 * Accepts a pending voice call by updating the confirm heads-up state and then sending control
 * message type 29 for this thread; any exception goes to handleError.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

suspend fun StageFragment.acceptVoiceCallRequest() {
    try {
        rtmThreadModel.updateConfirmHeadsUp()
        requireClient().sendControl(
            safeArgs.threadId, RtmMessage(type = 29)
        )
    } catch (e: Exception) {
        handleError(e)
    }
}
