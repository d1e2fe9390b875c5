package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

/**
 * A null content keeps whatever text the view already has.
 */
class GuideLineMessageHolder(entry: MessageEntry, val content: String? = null)
    : MessageHolder(entry)
