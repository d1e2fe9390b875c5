/*
 * On the main dispatcher, passes the given event with each _wsHandlersMap entry's onReceive
 * callback to callbackToWeb, ignoring map keys.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.zenlevo.mercury.model.RtmEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JavaScriptHookWebHost.notifyReceive(event: RtmEvent) = withContext(Dispatchers.Main) {
    for ((_, handlers) in _wsHandlersMap) {
        callbackToWeb(handlers.onReceive, event)
    }
}
