/*
 * Suspends until the chat's type passes the non-zero filter, then hands that type to the caller's
 * block; failures go to the shared error handler.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.map
import com.zenlevo.hermes.utils.filter
import com.zenlevo.hermes.utils.waitForValue
import com.zenlevo.mercury.ui.common.handleError

private suspend fun ChatroomFragment.loadChatType(block: (Int) -> Unit) {
    try {
        // Waits until the chat has a non-zero type
        val value = chatViewModel.chat.map(ChatTypeSelector).filter(
            ChatTypeNotZero
        ).waitForValue(
            viewLifecycleOwner
        )
        // Runs only after a non-zero type arrives, and is skipped if waiting throws.
        block(value)
    } catch (e: Exception) {
        // Catches exceptions from both the wait and the block itself.
        handleError(e)
    }
}
