/*
 * Open holder for prediction messages that passes sender, entry and displayEnd straight to
 * BubbleMessageHolder.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.db.MessageEntry

open class BubblePredictionMessageHolder(
        senderId: Long,
        entry: MessageEntry,
        displayEnd: Boolean
) : BubbleMessageHolder(
        senderId,
        entry,
        displayEnd
)
