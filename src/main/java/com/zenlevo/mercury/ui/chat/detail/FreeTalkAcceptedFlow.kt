package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore

/**
 * Shows the free-talk accepted dialog and handles the user's choice: either go live or cancel confirm.
 * The dialog is skipped when the chat's permission mode for the current activity is 2.
 */
suspend fun StageFragment.handleFreeTalkAcceptedFlow() {
    // Returns early while this dialog is already the current alert, so it is never shown twice.
    if (MercuryAlert.currentAlertId == R.id.free_talk_request_accepted) {
        return
    }
    val rolePlayAutoAccept =
        rtmThreadModel.isRolePlay() &&
            (chatViewModel.chat.value as? Chat)?.extensions?.rolePlayActivityPermissionMode == 2
    val voiceChatAutoAccept =
        !rtmThreadModel.isRolePlay() && rtmThreadModel.isVoiceChat() &&
            (chatViewModel.chat.value as? Chat)?.extensions?.freeTalkActivityPermissionMode == 2
    // The accepted dialog appears only when neither auto-accept case holds; a false result resets
    // the status and skips confirmation.
    if (!rolePlayAutoAccept && !voiceChatAutoAccept) {
        if (!showFreeTalkAcceptedDialog()) {
            rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.Normal)
            return
        }
    }
    try {
        val confirmed = askConfirmLiveVoice()
        if (!confirmed) {
            // User declined: notify the backend.
            requireClient().cancelFreeTalkSuccessConfirm(safeArgs.threadId)
        } else {
            // User confirmed: update the heads-up state and confirm free talk.
            rtmThreadModel.updateConfirmHeadsUp()
            requireClient().confirmFreeTalk(safeArgs.threadId)
            val remaining = rtmThreadModel.countDownOfClose.value
            // A known countdown of 10 or less also sends control type 228; a null countdown sends
            // nothing.
            if (remaining != null && remaining <= 10) {
                requireRtmVMStore().sendControlMessage(
                    RtmMessage(
                        type = 228,
                        threadId = threadId,
                    ),
                )
            }
        }
    } catch (e: Exception) {
        handleError(e)
    }
    // Reached after either choice or a handled error, so the status returns to Normal.
    rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.Normal)
}
