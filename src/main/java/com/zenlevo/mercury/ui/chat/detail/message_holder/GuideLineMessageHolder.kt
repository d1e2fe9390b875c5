package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

/**
 * A null content shows as empty text.
 */
class GuideLineMessageHolder(entry: MessageEntry, val content: String? = null)
    : MessageHolder(entry)
