package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

/**
 * Pairs a message entry with a flag that makes the welcome row show a disabled notice.
 */
class WelcomeMessageHolder(entry: MessageEntry, val isContentDisable: Boolean) : MessageHolder(entry)
