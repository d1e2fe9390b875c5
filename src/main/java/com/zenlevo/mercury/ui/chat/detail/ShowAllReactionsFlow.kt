/*
 * Calls keyboardTap on the chatroom's root view, sends the reaction event for the sticker, then
 * waits for and animates the reaction on the given messageId.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercurymodel.Sticker

suspend fun showAllReactionsFlow(
    fragment: ChatroomFragment,
    message: Message,
    sticker: Sticker,
    messageId: Long,
) {
    fragment.requireView().keyboardTap()
    fragment.sendReactionEvent(message, sticker, true)
    fragment.waitAndAnimateReaction(messageId, sticker.stickerId)
}
