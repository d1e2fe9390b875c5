/*
 * Fetches an RTC ticket for a thread from the client endpoint that matches the provider code.
 */
package com.zenlevo.mercury.ui.app

import com.zenlevo.mercury.rtc.RtcTicket

suspend fun TheApplication.requestRtcTicket(threadId: Long, provider: Int): RtcTicket {
    // Fails before any network call when no session exists.
    sessionManager.getSession() ?: throw IllegalStateException("user has not logged in")
    // 1: Agora, 2: Zego, anything else: Volcano
    if (provider == 1){
        return client.getAgoraTicket(threadId)
    }
    if (provider == 2){
        return client.getZegoTicket(threadId)
    }
    return client.getVolcTicket(threadId)
}
