/*
 * Creates a chat for one character under a spinner and hands the new thread id to the completion
 * callback. A failure with the waitlist code asks whether to join the waitlist, and a yes sets a
 * consent flag in the sender's profile privacy. Other failures go to handleError.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.successHud
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.User

suspend fun joinCharacterChat(fragment: NavFragment, characterId: Long?, completion: (NavFragment, View, Long, Boolean, Boolean) -> Unit, source: View, senderId: Long) {
    val spinner = fragment.showSpinner()
    val client = fragment.requireClient()
    try {
        // A null characterId gives an empty targetIds list rather than a list that holds null.
        val chat = Chat(6, targetIds = listOfNotNull(characterId))
        val createdChat = client.createChat(chat)
        // joinWaitlist and forceCreate are both passed as true, and the spinner ends only after
        // completion returns.
        completion.invoke(fragment, source, createdChat.threadId, true, true)
        spinner.end()
    } catch (ex: Exception) {
        spinner.end()
        // 6053: the character chat is not available yet, offer to join the waitlist instead
        if (ex is APIException && ex.code == 6053) {
            val yesProceed = fragment.alertYesOrCancel(R.string.ai_char_chat_not_available_hint, R.string.ai_char_join_waitlist, R.string.ok)
            // If the user declines, nothing happens and the original error is never reported.
            if (yesProceed) {
                val waitlistSpinner = fragment.showSpinner()
                try {
                    // Only createWaitlistChatConsent is set in the extensions sent for senderId.
                    client.updateProfilePrivacy(senderId, User.Extensions(createWaitlistChatConsent = true))
                    fragment.successHud(R.string.joined)
                } catch (waitlistError: Exception) {
                    fragment.handleError(waitlistError)
                } finally {
                    // Runs on success and failure alike, so waitlistSpinner always ends.
                    waitlistSpinner.end()
                }
            }
        } else {
            fragment.handleError(ex)
        }
    }
}
