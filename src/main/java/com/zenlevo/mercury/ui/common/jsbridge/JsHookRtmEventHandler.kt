/*
 * Relays the RTM client's connect, receive and send callbacks to the web host. Each host call is a
 * suspend notifier launched on the lifecycle owner's scope, so pending calls are cancelled when
 * that lifecycle is destroyed.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenlevo.mercury.model.RtmEvent
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.rtc.RtmClient
import kotlinx.coroutines.launch

class JsHookRtmEventHandler constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val host: JavaScriptHookWebHost,
) : RtmClient.RtmEventHandler() {
    override fun onConnect() {
        lifecycleOwner.lifecycleScope.launch {
            host.notifyConnect()
        }
    }

    override fun onReceive(event: RtmEvent) {
        lifecycleOwner.lifecycleScope.launch {
            host.notifyReceive(event)
        }
    }

    override fun onSend(event: RtmEvent) {
        lifecycleOwner.lifecycleScope.launch {
            host.notifySend(event)
        }
    }

    /**
     * Always returns false for message events and never passes them to the host.
     */
    override fun handleMessageEvent(event: RtmMessage): Boolean {
        return false
    }
}
