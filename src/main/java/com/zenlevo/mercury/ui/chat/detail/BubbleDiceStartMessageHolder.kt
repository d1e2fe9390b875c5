/*
 * Diff rules for the dice-start list item: two holders match only when both are
 * BubbleDiceStartMessageHolder. isItemSame decides identity, and content must pass both
 * isContentSame and isDiceContentSame.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry

class BubbleDiceStartMessageHolder(
    senderId: Long,
    entry: MessageEntry,
    displayEnd: Boolean
) : BubbleDiceMessageHolder(senderId, entry, displayEnd) {
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return (other as? BubbleDiceStartMessageHolder)?.let {
            isContentSame(this, it) && isDiceContentSame(this, it)
        } ?: false
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return (other as? BubbleDiceStartMessageHolder)?.let{
            isItemSame(this, it)
        } ?: false
    }
}
