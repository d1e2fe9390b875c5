package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder
import com.zenlevo.mercury.ui.voice.AudioPlayer

class FriendMatchUserCardMessageHolder(entry: MessageEntry, val senderId: Long, val audioPlayer: AudioPlayer)
    : MessageHolder(entry) {

    /**
     * Two cards count as equal when the non-sender user's nickname, gender, bio and disabled flag
     * match. Both lookups exclude this holder's senderId. If either user or the other holder's
     * type is missing, the base comparison decides.
     */
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return if (other is FriendMatchUserCardMessageHolder) {
            val user1 = entry.message.userList?.find { it.uid != senderId }
            val user2 = other.entry.message.userList?.find { it.uid != senderId }
            if (user1 != null && user2 != null) {
                user1.nickname == user2.nickname &&
                        user1.gender == user2.gender &&
                        user1.bio == user2.bio &&
                        user1.isObjectOrContentDisabled == user2.isObjectOrContentDisabled
            } else {
                super.areContentsTheSame(other)
            }
        } else {
            super.areContentsTheSame(other)
        }
    }
}
