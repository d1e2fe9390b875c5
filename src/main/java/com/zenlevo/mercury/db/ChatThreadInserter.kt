/*
 * Room insertion adapter that writes one ChatThread into chat_thread as an INSERT OR REPLACE with
 * 32 positional placeholders. Room calls createQuery to compile the statement, then calls bind for
 * each entity before executing it. Nullable scalar fields bind SQL NULL when absent. Media, user
 * and user-list fields are first serialized to JSON strings through Converters or UserConverters,
 * and bind NULL when the converter returns null. The column order in the SQL and the bind indices
 * must stay in lockstep.
 */
package com.zenlevo.mercury.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class ChatThreadInserter(
	database: RoomDatabase,
) : EntityInsertionAdapter<ChatThread>(database) {
	/**
	 * The column list order defines placeholder positions 1 to 32. Adding a column means appending
	 * it here and binding its new index in bind, or values will land in the wrong columns.
	 */
	public override fun createQuery(): String =
	        "INSERT OR REPLACE INTO `chat_thread` (`source`,`owner_id`,`thread_id`,`chat_type`,`chat_title`,`chat_icon`,`chat_status`,`content_status`,`host_uid`,`priority`,`last_read`,`alert_option`,`activity_type`,`modified_time`,`member_status`,`event_media`,`direct_user`,`direct_source`,`friendship_level`,`member_summary`,`latest_message_id`,`latest_message_type`,`latest_message_content`,`latest_message_author`,`latest_message_status`,`latest_message_reaction`,`latest_message_reactor`,`latest_small_note_time`,`latest_small_note_type`,`mentioned_by`,`remark`,`parent_circle_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

	/**
	 * SQLite binding indices are 1-based, so index 1 is source. Int fields are widened with toLong
	 * because the statement binds integers only as Long.
	 */
	public override fun bind(statement: SupportSQLiteStatement, value: ChatThread) {
		statement.bindLong(1, value.source.toLong())
		statement.bindLong(2, value.ownerId)
		statement.bindLong(3, value.threadId)
		statement.bindLong(4, value.chatType.toLong())
		val _tmpTitle: String? = value.title
		if (_tmpTitle == null) {
			statement.bindNull(5)
		} else {
			statement.bindString(5, _tmpTitle)
		}
		// The icon is stored as JSON text, and a null result from the converter becomes a NULL
		// column instead of an empty string.
		val _tmpIcon: String? = Converters.convertMediaToJson(value.icon)
		if (_tmpIcon == null) {
			statement.bindNull(6)
		} else {
			statement.bindString(6, _tmpIcon)
		}
		statement.bindLong(7, value.status.toLong())
		statement.bindLong(8, value.contentStatus.toLong())
		statement.bindLong(9, value.hostUid)
		statement.bindLong(10, value.priority.toLong())
		statement.bindLong(11, value.lastRead)
		statement.bindLong(12, value.alertOption.toLong())
		statement.bindLong(13, value.activityType.toLong())
		statement.bindLong(14, value.modifiedTime)
		statement.bindLong(15, value.memberStatus.toLong())
		val _tmpEventMedia: String? = Converters.convertMediaToJson(value.eventMedia)
		if (_tmpEventMedia == null) {
			statement.bindNull(16)
		} else {
			statement.bindString(16, _tmpEventMedia)
		}
		// directUser is converted to JSON with the same UserConverters path that mentionedBy uses
		// at index 30.
		val _tmpDirectUser: String? = UserConverters.toJson(value.directUser)
		if (_tmpDirectUser == null) {
			statement.bindNull(17)
		} else {
			statement.bindString(17, _tmpDirectUser)
		}
		// directSource is nullable, unlike source at index 1, which is always bound as a number.
		val _tmpDirectSource: Int? = value.directSource
		if (_tmpDirectSource == null) {
			statement.bindNull(18)
		} else {
			statement.bindLong(18, _tmpDirectSource.toLong())
		}
		statement.bindLong(19, value.friendshipLevel.toLong())
		val _tmpMemberSummary: String? = Converters.convertUserListToJson(value.memberSummary)
		if (_tmpMemberSummary == null) {
			statement.bindNull(20)
		} else {
			statement.bindString(20, _tmpMemberSummary)
		}
		// latestMessageId may be NULL. The DAO's sort key reads it only when latest_message_type
		// is positive, and a NULL type skips that branch.
		val _tmpLatestMessageId: Long? = value.latestMessageId
		if (_tmpLatestMessageId == null) {
			statement.bindNull(21)
		} else {
			statement.bindLong(21, _tmpLatestMessageId)
		}
		val _tmpLatestMessageType: Int? = value.latestMessageType
		if (_tmpLatestMessageType == null) {
			statement.bindNull(22)
		} else {
			statement.bindLong(22, _tmpLatestMessageType.toLong())
		}
		val _tmpLatestMessageContent: String? = value.latestMessageContent
		if (_tmpLatestMessageContent == null) {
			statement.bindNull(23)
		} else {
			statement.bindString(23, _tmpLatestMessageContent)
		}
		val _tmpLatestMessageAuthor: String? = value.latestMessageAuthor
		if (_tmpLatestMessageAuthor == null) {
			statement.bindNull(24)
		} else {
			statement.bindString(24, _tmpLatestMessageAuthor)
		}
		val _tmpLatestMessageStatus: Int? = value.latestMessageStatus
		if (_tmpLatestMessageStatus == null) {
			statement.bindNull(25)
		} else {
			statement.bindLong(25, _tmpLatestMessageStatus.toLong())
		}
		val _tmpLatestMessageReaction: String? = value.latestMessageReaction
		if (_tmpLatestMessageReaction == null) {
			statement.bindNull(26)
		} else {
			statement.bindString(26, _tmpLatestMessageReaction)
		}
		val _tmpLatestMessageReactor: String? = value.latestMessageReactor
		if (_tmpLatestMessageReactor == null) {
			statement.bindNull(27)
		} else {
			statement.bindString(27, _tmpLatestMessageReactor)
		}
		// latestSmallNoteTime is bound directly with no null branch, while its type at index 29
		// can be NULL.
		statement.bindLong(28, value.latestSmallNoteTime)
		val _tmpLatestSmallNoteType: Int? = value.latestSmallNoteType
		if (_tmpLatestSmallNoteType == null) {
			statement.bindNull(29)
		} else {
			statement.bindLong(29, _tmpLatestSmallNoteType.toLong())
		}
		val _tmpMentionedBy: String? = UserConverters.toJson(value.mentionedBy)
		if (_tmpMentionedBy == null) {
			statement.bindNull(30)
		} else {
			statement.bindString(30, _tmpMentionedBy)
		}
		val _tmpRemark: String? = value.remark
		if (_tmpRemark == null) {
			statement.bindNull(31)
		} else {
			statement.bindString(31, _tmpRemark)
		}
		// parentCircleId is the last placeholder and the fallback sort key in allChatThreads. A
		// NULL here sorts according to SQLite's NULL ordering.
		val _tmpParentCircleId: Long? = value.parentCircleId
		if (_tmpParentCircleId == null) {
			statement.bindNull(32)
		} else {
			statement.bindLong(32, _tmpParentCircleId)
		}
	}
}
