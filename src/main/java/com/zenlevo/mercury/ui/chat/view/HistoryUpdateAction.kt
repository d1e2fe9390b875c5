/*
 * Emits one Unit on the fragment's historyControlEvent, suspending until the emit completes.
 */
package com.zenlevo.mercury.ui.chat.view

import kotlinx.coroutines.CoroutineScope

class HistoryUpdateAction(private val fragment: WebViewFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.historyControlEvent.emit(Unit)
    }
}
