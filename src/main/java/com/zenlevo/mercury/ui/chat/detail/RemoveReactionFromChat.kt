/*
 * Removes the detail screen's reaction: sets the clear hint, updates the in-memory store, then
 * sends the removal on the IO dispatcher.
 */
package com.zenlevo.mercury.ui.chat.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommonReactionDetailFragment.removeReactionFromChat(body: MessageReactionBody) {
    viewModel.shouldShowClearHint = true
    rtmVMStore.removeReactionEvent(safeArgs.objectId, safeArgs.messageId, safeArgs.stickerId)
    withContext(Dispatchers.IO) {
        removeReaction(body)
    }
}
