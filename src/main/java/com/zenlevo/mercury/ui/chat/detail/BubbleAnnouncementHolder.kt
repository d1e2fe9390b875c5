/*
 * Marks an announcement message item for list diffing. Both comparisons accept any
 * BubbleAnnouncementMessageHolder and delegate to isItemSame or isContentSame, while every other
 * holder type compares as different.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry

class BubbleAnnouncementHolder(senderId: Long, entry: MessageEntry)
    : BubbleAnnouncementMessageHolder(senderId, entry) {
    override fun areContentsTheSame(other: ListItemHolder) =
        if (other is BubbleAnnouncementMessageHolder) other
            .let { isContentSame(this, it) } else false

    override fun areItemsTheSame(other: ListItemHolder) =
        if (other is BubbleAnnouncementMessageHolder) other
            .let { isItemSame(this, it) } else false
}
