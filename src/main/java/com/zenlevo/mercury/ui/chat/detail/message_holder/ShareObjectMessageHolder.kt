package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.BubbleMessageHolder

/**
 * Compares shared-object message bubbles for list diffing. Identity comes from isItemSame. Content
 * also requires equal nft, merch, userTreasureOwner and userTreasureList fields, so a change in
 * any of them rebinds the row.
 */
class ShareObjectMessageHolder(senderId: Long, entry: MessageEntry, displayEnd: Boolean) :
    BubbleMessageHolder(senderId, entry, displayEnd) {
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return other is ShareObjectMessageHolder
                && isContentSame(this, other) &&
                entry.message.nft == other.entry.message.nft &&
                entry.message.merch == other.entry.message.merch &&
                entry.message.userTreasureOwner == other.entry.message.userTreasureOwner &&
                entry.message.userTreasureList == other.entry.message.userTreasureList
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return other is ShareObjectMessageHolder
                && isItemSame(this, other)
    }
}
