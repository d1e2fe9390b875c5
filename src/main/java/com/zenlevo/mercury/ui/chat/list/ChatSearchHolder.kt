/*
 * List item for a chat search result: two items count as the same when their chat threadId
 * matches, and their contents match only when the whole Chat compares equal, so senderId is never
 * compared.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Chat

class ChatSearchHolder(
    val chat: Chat,
    val senderId: Long
) : ListItemHolder() {

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return (other as? ChatSearchHolder)?.let {
            it.chat.threadId == this.chat.threadId
        } ?: false
    }

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return (other as? ChatSearchHolder)?.let {
            it.chat == this.chat
        } ?: false
    }

}
