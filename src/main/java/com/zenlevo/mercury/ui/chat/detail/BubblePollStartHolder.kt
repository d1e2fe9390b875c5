/*
 * Wraps a poll message for the chat list and answers the list's diff checks. Any
 * BubblePollMessageHolder, of this class or not, can be compared. Identity is decided by
 * isItemSame and content by isContentSame.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.flow.MutableStateFlow

class BubblePollStartHolder(
        senderId: Long,
        entry: MessageEntry,
        loggedInUser: LiveData<User?>,
        viewResultClick: MutableStateFlow<Boolean>,
        displayEnd: Boolean,
        flow: MutableStateFlow<*>
) : BubblePollMessageHolder(
        senderId,
        entry,
        loggedInUser,
        viewResultClick,
        displayEnd,
        flow
) {

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        // Only poll holders can match, so a poll never matches a text or prediction item.
        if(other !is BubblePollMessageHolder) return false
        return isItemSame(this, other)
    }

    override fun areContentsTheSame(other: ListItemHolder):Boolean {
        // Non-poll holders always differ in content, which makes the list rebind the row.
        if(other !is BubblePollMessageHolder) return false
        return isContentSame(this, other)
    }
}
