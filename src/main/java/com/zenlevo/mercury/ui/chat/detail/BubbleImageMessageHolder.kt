/*
 * Open base holder for image bubbles, adding nothing to BubbleMessageHolder.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.MessageEntry

open class BubbleImageMessageHolder(
    senderId: Long,
    entry: MessageEntry,
    displayEnd: Boolean
) : BubbleMessageHolder(senderId, entry, displayEnd)
