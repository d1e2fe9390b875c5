package com.zenlevo.mercury.ui.chat.detail.message_holder

import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

/**
 * Wraps a message entry for display as a template message row.
 */
class TemplateMessageHolder(entry: MessageEntry) : MessageHolder(entry)
