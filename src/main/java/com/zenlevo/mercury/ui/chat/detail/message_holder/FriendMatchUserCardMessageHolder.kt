/*
 * List item for a user-card message. Its diff check compares the other participant's profile
 * fields. It falls back to the base comparison when either item lacks that user or the other item
 * is a different type.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder
import com.zenlevo.mercury.ui.voice.AudioPlayer

class FriendMatchUserCardMessageHolder(entry: MessageEntry, val senderId: Long, val audioPlayer: AudioPlayer)
    : MessageHolder(entry) {

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return if (other is FriendMatchUserCardMessageHolder) {
            // Both lookups use this holder's senderId, so each one picks the first user who is not
            // that sender.
            val user = entry.message.userList?.find { it.uid != senderId }
            val otherUser = other.entry.message.userList?.find { it.uid != senderId }
            if (user != null && otherUser != null) {
                // Only these four fields are compared. When they match, the result is true without
                // calling super, so other changes to the entry are not seen as a content change.
                user.nickname == otherUser.nickname &&
                        user.gender == otherUser.gender &&
                        user.bio == otherUser.bio &&
                        user.isObjectOrContentDisabled == otherUser.isObjectOrContentDisabled
            } else {
                super.areContentsTheSame(other)
            }
        } else {
            super.areContentsTheSame(other)
        }
    }
}
