/*
 * Applies a sticker as a reaction to a message from the chatroom, gated by the input permission
 * check for the Reaction action.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.ui.chat.ChatAction
import com.zenlevo.mercury.ui.chat.checkActionInputPermission
import com.zenlevo.mercurymodel.Sticker

class ShowAllReactionsAction(
    private val view: View,
    private val message: Message,
    private val messageId: Long
) {
    suspend operator fun invoke(fragment: ChatroomFragment, sticker: Sticker) {
        // The block runs only if the permission check calls it. Otherwise nothing is sent or
        // animated.
        fragment.checkActionInputPermission(view, ChatAction.Reaction) {
            onShowAllReactionsBlock(fragment, message, sticker, messageId)
        }
    }
}

/** Applies the picked sticker as a reaction on the message, then animates it on that message. */
private suspend fun onShowAllReactionsBlock(fragment: ChatroomFragment, message: Message, sticker: Sticker, messageId: Long) {
    // The reaction is sent before the animation starts, so the animation can wait for that
    // message's reaction.
    fragment.sendReactionEvent(message, sticker, true)
    // The animation is found by the messageId passed in, not by a field of the message object.
    fragment.waitAndAnimateReaction(messageId, sticker.stickerId)
}
