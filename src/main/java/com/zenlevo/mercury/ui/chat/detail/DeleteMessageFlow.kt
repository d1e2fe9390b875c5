/*
 * Deletes a chat message after a confirmation dialog, picking one of two paths by comparing the
 * message's uid with the fragment's senderId. Each path shows a spinner that ends in the finally
 * block, and any exception goes to handleError instead of escaping.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner

suspend fun deleteMessageFlow(fragment: ChatroomFragment, message: Message, userLevel: Int) {
    if (message.uid != fragment.senderId) {
        // Another user's message: once the server delete returns, the store removes it using the
        // caller's userLevel.
        if (!fragment.alertAreYouSure(R.string.chat_remove_message_confirmation)) return
        val action = fragment.showSpinner()
        try {
            val client = fragment.requireClient()
            client.deleteMessage(fragment.threadId, message.messageId)
            fragment.rtmVMStore.removeMessage(message, userLevel)
        } catch (e: Exception) {
            fragment.handleError(e)
        } finally {
            action.end()
        }
        return
    }
    if (!fragment.alertAreYouSure(R.string.chat_delete_message_confirmation, R.string.delete)) return
    val action = fragment.showSpinner()
    try {
        val client = fragment.requireClient()
        // A messageId of 0 skips the server call, so only the local recall runs.
        if (message.messageId != 0L) client.deleteMessage(fragment.threadId, message.messageId)
        fragment.rtmVMStore.recallLocalMessage(message)
    } catch (e: Exception) {
        fragment.handleError(e)
    } finally {
        action.end()
    }
}
