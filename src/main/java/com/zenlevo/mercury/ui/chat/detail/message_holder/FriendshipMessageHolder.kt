package com.zenlevo.mercury.ui.chat.detail.message_holder

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

class FriendshipMessageHolder(entry: MessageEntry, val senderId: Long, val sender: LiveData<*>)
    : MessageHolder(entry) {

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        val friendship1 = entry.message.userList?.find { it.uid != senderId }?.status
        // The other item must be a FriendshipMessageHolder, or this cast throws.
        val friendship2 = (other as FriendshipMessageHolder).entry.message.userList?.find { it.uid != senderId }?.status
        val level1 = entry.message.extension?.friendshipLevel ?: 0
        val level2 = other.entry.message.extension?.friendshipLevel ?: 0
        // A change in status or a missing-versus-set level (a missing level counts as 0) forces a
        // rebind before the base check runs.
        return if (friendship1 == friendship2 && level1 == level2) super.areContentsTheSame(other) else false
    }
}
