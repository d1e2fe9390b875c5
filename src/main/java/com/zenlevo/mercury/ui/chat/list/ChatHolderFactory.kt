/*
 * Builds a ChatSearchHolder for the logged-in user from a Chat, first writing that chat into the
 * shared object pool on every call.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.RepoDep

class ChatHolderFactory(private val dep: RepoDep): (Chat) -> ListItemHolder {
    override fun invoke(chat: Chat): ListItemHolder {
        dep.objectPool.update(Chat::class, chat, false)
        return ChatSearchHolder(chat, dep.loggedInUserId)
    }
}
