/*
 * Maps each loaded chat to a search row: the chat is first stored in the repository's object pool,
 * then wrapped with the logged-in user id.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.RepoDep

internal class ChatSearchHolderMapper(private val dep: RepoDep): (Chat) -> ListItemHolder {
    override fun invoke(chat: Chat): ListItemHolder {
        dep.objectPool.update(Chat::class, chat, false)
        return ChatSearchHolder(chat, dep.loggedInUserId)
    }
}
