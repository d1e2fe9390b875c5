/*
 * On the main dispatcher, hands each _wsHandlersMap entry's onConnect callback to callbackToWeb,
 * passing no event.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JavaScriptHookWebHost.notifyConnect() = withContext(Dispatchers.Main) {
    for ((_, handlers) in _wsHandlersMap) {
        callbackToWeb(handlers.onConnect)
    }
}
