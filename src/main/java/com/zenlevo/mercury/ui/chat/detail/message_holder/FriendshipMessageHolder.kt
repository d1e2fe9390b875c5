/*
 * List item for a friendship message. Its diff check reports a change when the other user's status
 * or the friendship level differs, and otherwise defers to the base comparison.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

class FriendshipMessageHolder(entry: MessageEntry, val senderId: Long, val sender: LiveData<*>)
    : MessageHolder(entry) {

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        val status = entry.message.userList?.find { it.uid != senderId }?.status
        // other must be a FriendshipMessageHolder, because this unchecked cast throws for any
        // other type.
        val otherStatus = (other as FriendshipMessageHolder).entry.message.userList?.find { it.uid != senderId }?.status
        // A missing extension or level counts as 0, so an absent level and a zero level compare
        // equal.
        val level = entry.message.extension?.friendshipLevel ?: 0
        val otherLevel = other.entry.message.extension?.friendshipLevel ?: 0
        return if (status == otherStatus && level == otherLevel) super.areContentsTheSame(other) else false
    }
}
