/*
 * Bubble item model that holds the sender id and the side; displayEnd maps to variant 1, otherwise
 * 0.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.MessageEntry

open class BubbleMessageHolder(
    val senderId: Long,
    entry: MessageEntry,
    val displayEnd: Boolean
) : MessageHolder(entry) {
    override val variant get() = if (displayEnd) 1 else 0
}
