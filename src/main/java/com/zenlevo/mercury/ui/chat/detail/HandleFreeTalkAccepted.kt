/*
 * Reacts to an accepted free-talk request unless that alert is already the current one. It picks
 * the chat's permission mode for the thread's kind and may show an acceptance dialog. It then asks
 * for live-voice confirmation and has the client confirm or cancel. After that, it resets the
 * audience status to Normal.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore

suspend fun ScreeningRoomFragment.handleFreeTalkAccepted() {
    if (MercuryAlert.currentAlertId != R.id.free_talk_request_accepted) {
        // Checks run in order, so role play wins over voice chat; mode is null when chat or
        // extensions are missing or the thread matches no kind.
        val mode = when {
            rtmThreadModel.isRolePlay() -> chatViewModel.chat.value?.extensions?.rolePlayActivityPermissionMode
            rtmThreadModel.isVoiceChat() -> chatViewModel.chat.value?.extensions?.freeTalkActivityPermissionMode
            rtmThreadModel.isScreeningRoom() -> chatViewModel.chat.value?.extensions?.screenRoomActivityPermissionMode
            else -> null
        }
        // Mode 2 skips the acceptance dialog; any other mode, null included, proceeds only if the
        // dialog returns true.
        if (mode == 2 || showFreeTalkAcceptedDialog()) {
            try {
                if (askConfirmLiveVoice()) {
                    rtmThreadModel.updateConfirmHeadsUp()
                    requireClient().confirmFreeTalk(safeArgs.threadId)
                    // With a countdown of, say, 7, control message 228 is also sent; a null
                    // countdown or one above 10 sends nothing.
                    val it = rtmThreadModel.countDownOfClose.value
                    if (it != null && it <= 10) {
                        requireRtmVMStore().sendControlMessage(RtmMessage(228, threadId = threadId))
                    }
                } else {
                    requireClient().cancelFreeTalkSuccessConfirm(safeArgs.threadId)
                }
            } catch (ex: Exception) {
                handleError(ex)
            }
        }
        rtmThreadModel.setLiveAudienceStatus(LiveAudienceStatus.Normal)
    }
}
