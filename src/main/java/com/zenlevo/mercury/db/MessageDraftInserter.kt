/*
 * Room insertion adapter that writes one MessageDraft into message_draft with INSERT OR REPLACE
 * over five positional placeholders, matching the column list order. Plain text content binds
 * directly or as NULL. The rich content is serialized to JSON through Converters first, and binds
 * NULL when the converter returns null.
 */
package com.zenlevo.mercury.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class MessageDraftInserter(
	database: RoomDatabase,
) : EntityInsertionAdapter<MessageDraft>(database) {
	public override fun createQuery(): String =
	        "INSERT OR REPLACE INTO `message_draft` (`owner_id`,`thread_id`,`type`,`content`,`pettyBourgeoisieContent`) VALUES (?,?,?,?,?)"

	public override fun bind(statement: SupportSQLiteStatement, value: MessageDraft) {
		statement.bindLong(1, value.ownerId)
		statement.bindLong(2, value.threadId)
		statement.bindLong(3, value.type.toLong())
		val _tmpContent: String? = value.content
		if (_tmpContent == null) {
			statement.bindNull(4)
		} else {
			statement.bindString(4, _tmpContent)
		}
		// The rich content is stored as a JSON string, and ChatThreadDao.richContentDraft reads it
		// back as a typed value.
		val _tmpPettyBourgeoisieContent: String? =
		        Converters.convertPettyBourgeoisieContentToJson(value.pettyBourgeoisieContent)
		if (_tmpPettyBourgeoisieContent == null) {
			statement.bindNull(5)
		} else {
			statement.bindString(5, _tmpPettyBourgeoisieContent)
		}
	}
}
