/*
 * Lists the callbacks a chat message menu calls on its host. Each one receives the menu dialog and
 * the target message, plus extra data where that action needs it.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercurymodel.Sticker

interface ChatMenuAction {
    fun onReplyMessage(dialog: ChatMessageMenuFragment, message: Message)
    fun onForwardMessage(dialog: ChatMessageMenuFragment, message: Message)
    /**
     * Deletion is the only action that also gets the caller's user level as an Int.
     */
    fun onDeleteMessage(dialog: ChatMessageMenuFragment, message: Message, userLevel: Int)
    fun onCopyTextMessage(dialog: ChatMessageMenuFragment, message: Message)
    fun onSaveImageMessage(dialog: ChatMessageMenuFragment, message: Message)
    fun onReactionMessage(dialog: ChatMessageMenuFragment, message: Message, sticker: Sticker)
    fun onShowAllReactions(dialog: ChatMessageMenuFragment, message: Message)
    fun onFlagMessage(dialog: ChatMessageMenuFragment, message: Message)
    /**
     * Poll editing is the only action that is also given a View.
     */
    fun onEditPoll(dialog: ChatMessageMenuFragment, message: Message, view: View)
}
