/*
 * Open video-bubble base that passes sender, entry and displayEnd straight to BubbleMessageHolder.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.MessageEntry

open class BubbleVideoMessageHolder(
    senderId: Long,
    entry: MessageEntry,
    displayEnd: Boolean
) : BubbleMessageHolder(senderId, entry, displayEnd)
