package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.mercury.model.Chat

/**
 * The hidden-items filter of the chat search: every joined chat that matches the search term is
 * listed, so none is hidden.
 */
object ChatsFilter : (Chat) -> Boolean {
    override fun invoke(chat: Chat): Boolean {
        return false
    }
}
