package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * Each time header counts as the same list item as any other, and its content changes only when
 * the timestamp differs.
 */
class MessageTimeHolder(val timestamp: Long) : ListItemHolder() {
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return other is MessageTimeHolder && timestamp == other.timestamp
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return other is MessageTimeHolder
    }
}
