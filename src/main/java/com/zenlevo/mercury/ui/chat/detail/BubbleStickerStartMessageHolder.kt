/*
 * List-diff item for start-side sticker bubbles. It matches only another holder of this same class
 * and then defers to the shared isContentSame and isItemSame checks. Any other item type compares
 * as different.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry

class BubbleStickerStartMessageHolder(senderId: Long, entry: MessageEntry, displayEnd: Boolean) :
    BubbleStickerMessageHolder(senderId, entry, displayEnd) {
    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        return ((other as? BubbleStickerStartMessageHolder)?.let { isContentSame(this, it) }) ?: false
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        return ((other as? BubbleStickerStartMessageHolder)?.let { isItemSame(this, it) }) ?: false
    }
}
