package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.lifecycleScope
import com.zenlevo.mercury.db.Message
import kotlinx.coroutines.launch

/**
 * An action of the failed-message alert: kind 0 resends the message with its attachment, 1 resends
 * it as text, 2 deletes the pending message. It runs in the chat room's view lifecycle.
 */
class MessageErrorAction(
    private val fragment: ChatroomFragment,
    private val message: Message,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            when (kind) {
                0 -> fragment.onClickErrorIndicatorResend(message)
                1 -> fragment.onClickErrorIndicatorResendText(message)
                else -> fragment.onClickErrorIndicatorDelete(message)
            }
        }
    }
}
