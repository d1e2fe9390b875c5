/*
 * Routes real-time messaging events into the current session. Messages and send acknowledgements
 * go to the session's RTM view-model store, and block updates force a blocking refresh. A
 * disabled-user event leaves the current RTC channel and clears the session.
 */
package com.zenlevo.mercury.ui.app

import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.rtc.RtmClient

class TheApplicationRtmEventHandler(private val application: TheApplication) :
    RtmClient.RtmEventHandler() {

    override fun handleMessageEvent(event: RtmMessage): Boolean {
        // currentSessionData is read on each event, so events go to whichever session is current.
        val parsed = application.currentSessionData.rtmVMStore.receiveRtmMessage(event)
        return parsed
    }

    override fun handleMessageSuccessAck(seqId: Long, messageId: Long, threadId: Long, createTime: Long, diceSideId: Int?) {
        application.currentSessionData.rtmVMStore.confirmMessageAck(seqId, messageId, threadId, createTime, diceSideId)
    }
    override fun handleBlockUpdateEvent() {
        application.currentSessionData.blockingManager.forceUpdate()
    }


    override fun handleUserDisabled() {
        // The channel is left before the session is cleared.
        application.rtcClient.leaveCurrentChannel()
        application.sessionManager.clearSession()
    }

    override fun handleMessageErrorAck(seqId: Long, apiCode: Int, apiMsg: String?, url: String?) {
        application.currentSessionData.rtmVMStore.errorMessageAck(seqId, apiCode, apiMsg)
    }
}
