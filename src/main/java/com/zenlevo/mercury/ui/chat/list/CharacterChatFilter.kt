/*
 * Predicate that keeps only chats whose isCharacterChat flag is true.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.mercury.model.Chat

object CharacterChatFilter: (Chat) -> Boolean {
    override fun invoke(chat: Chat): Boolean {
        return chat.isCharacterChat
    }
}
