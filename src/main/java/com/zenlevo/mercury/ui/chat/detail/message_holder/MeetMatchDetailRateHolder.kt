/*
 * Plain list item for a match-detail rate message that carries the sender id and the chat as
 * LiveData, with no diff overrides.
 */
package com.zenlevo.mercury.ui.chat.detail.message_holder

import androidx.lifecycle.LiveData
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.chat.detail.MessageHolder

class MeetMatchDetailRateHolder(entry: MessageEntry, val senderId: Long, val chat: LiveData<Chat>) : MessageHolder(entry)
