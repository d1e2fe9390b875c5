/*
 * Wraps a chat message entry together with a sender id for display.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

class FriendMatchRateMessageHolder(
    entry: MessageEntry,
    val senderId: Long,
): MessageHolder(entry)
