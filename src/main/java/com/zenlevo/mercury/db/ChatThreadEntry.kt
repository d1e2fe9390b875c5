/*
 * Loads a chat_thread row together with the message_draft rows that share its thread_id.
 */
package com.zenlevo.mercury.db

import androidx.room.Embedded
import androidx.room.Relation

data class ChatThreadEntry (
	@Embedded
	val thread: ChatThread,
	@Relation(parentColumn = "thread_id", entityColumn = "thread_id")
	val draft: List<MessageDraft>? = null
)
