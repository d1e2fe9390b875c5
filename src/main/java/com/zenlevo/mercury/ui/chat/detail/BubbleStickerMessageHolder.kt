/*
 * A message holder for sticker bubbles that passes sender, entry and display-end flag straight to
 * BubbleMessageHolder.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.MessageEntry

open class BubbleStickerMessageHolder(senderId: Long, entry: MessageEntry, displayEnd: Boolean) :
    BubbleMessageHolder(senderId, entry, displayEnd) {
}
