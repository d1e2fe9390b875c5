package com.zenlevo.mercury.db

import collection.LongMap
import cursorutil.TextBindingAdapter.getColumnIndexOrThrow
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import dbutil.DbQueryUtil.query
import sqlquery.QueryAcquirer.acquire

/**
 * The suppression covers the non-null assertion on the draft lookup near the end of the row loop.
 */
@Suppress("UnsafeCallOnNullableType")
class ChatThreadDao_Impl(
  private val __db: RoomDatabase,
) : ChatThreadDao {
  /**
   * Returns every thread owned by the given owner id, each paired with its drafts. It returns an
   * empty list when the owner has no rows.
   */
  override fun allChatThreadList(id: Long): List<ChatThreadEntry> {
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ?"
    // SQLite argument indexes start at 1, so the single placeholder is bound at index 1.
    val _statement: RoomSQLiteQuery = acquire(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // This method blocks, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    // The thread query and the draft fetch share one transaction, so both see the same database
    // state.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, true)
      try {
        // Column indexes are resolved once, before any row is read. A missing column throws here
        // instead of partway through the rows.
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
        val _cursorIndexOfChatType: Int = getColumnIndexOrThrow(_cursor, "chat_type")
        val _cursorIndexOfChatTitle: Int = getColumnIndexOrThrow(_cursor, "chat_title")
        val _cursorIndexOfChatIcon: Int = getColumnIndexOrThrow(_cursor, "chat_icon")
        val _cursorIndexOfChatStatus: Int = getColumnIndexOrThrow(_cursor, "chat_status")
        val _cursorIndexOfContentStatus: Int = getColumnIndexOrThrow(_cursor, "content_status")
        val _cursorIndexOfHostUid: Int = getColumnIndexOrThrow(_cursor, "host_uid")
        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
        val _cursorIndexOfLastRead: Int = getColumnIndexOrThrow(_cursor, "last_read")
        val _cursorIndexOfAlertOption: Int = getColumnIndexOrThrow(_cursor, "alert_option")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_cursor, "activity_type")
        val _cursorIndexOfModifiedTime: Int = getColumnIndexOrThrow(_cursor, "modified_time")
        val _cursorIndexOfMemberStatus: Int = getColumnIndexOrThrow(_cursor, "member_status")
        val _cursorIndexOfEventMedia: Int = getColumnIndexOrThrow(_cursor, "event_media")
        val _cursorIndexOfDirectUser: Int = getColumnIndexOrThrow(_cursor, "direct_user")
        val _cursorIndexOfDirectSource: Int = getColumnIndexOrThrow(_cursor, "direct_source")
        val _cursorIndexOfFriendshipLevel: Int = getColumnIndexOrThrow(_cursor, "friendship_level")
        val _cursorIndexOfMemberSummary: Int = getColumnIndexOrThrow(_cursor, "member_summary")
        val _cursorIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_id")
        val _cursorIndexOfLatestMessageType: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_type")
        val _cursorIndexOfLatestMessageContent: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_content")
        val _cursorIndexOfLatestMessageAuthor: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_author")
        val _cursorIndexOfLatestMessageStatus: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_status")
        val _cursorIndexOfLatestMessageReaction: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_reaction")
        val _cursorIndexOfLatestMessageReactor: Int = getColumnIndexOrThrow(_cursor,
            "latest_message_reactor")
        val _cursorIndexOfLatestSmallNoteTime: Int = getColumnIndexOrThrow(_cursor,
            "latest_small_note_time")
        val _cursorIndexOfLatestSmallNoteType: Int = getColumnIndexOrThrow(_cursor,
            "latest_small_note_type")
        val _cursorIndexOfMentionedBy: Int = getColumnIndexOrThrow(_cursor, "mentioned_by")
        val _cursorIndexOfRemark: Int = getColumnIndexOrThrow(_cursor, "remark")
        val _cursorIndexOfParentCircleId: Int = getColumnIndexOrThrow(_cursor, "parent_circle_id")
        // Maps each thread_id to its drafts. The keys are filled from the cursor before the draft
        // fetch runs.
        val _collectionMessagesDraftList: LongMap<ArrayList<MessageDraft>> = LongMap()
        while (_cursor.moveToNext()) {
          val _tmpKey: Long = _cursor.getLong(_cursorIndexOfThreadId)
          // If two rows share a thread_id, they keep one shared list instead of the second
          // replacing the first.
          if (!_collectionMessagesDraftList.containsKey(_tmpKey)) {
            _collectionMessagesDraftList.put(_tmpKey, ArrayList())
          }
        }
        // Rewinds to before the first row, so the second loop's moveToNext starts again at row 0.
        _cursor.moveToPosition(-1)
        // Called even when the cursor is empty; the map is then empty too.
        __fetchRelationshipmessageDraftAscomZenlevoMercuryDbMessageDraft(_collectionMessagesDraftList)
        // Sized to the row count, because each row adds exactly one entry.
        val _result: MutableList<ChatThreadEntry> = ArrayList<ChatThreadEntry>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: ChatThread
          val _tmpSource: Int
          // Columns read with getInt or getLong are treated as non-null. A NULL stored in one of
          // them would read as 0, not null.
          _tmpSource = _cursor.getInt(_cursorIndexOfSource)
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
          val _tmpChatType: Int
          _tmpChatType = _cursor.getInt(_cursorIndexOfChatType)
          val _tmpChatTitle: String?
          if (_cursor.isNull(_cursorIndexOfChatTitle)) {
            _tmpChatTitle = null
          } else {
            _tmpChatTitle = _cursor.getString(_cursorIndexOfChatTitle)
          }
          val _tmpChatIcon: Media?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfChatIcon)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfChatIcon)
          }
          // Null columns are still passed to the converter. Whatever it returns for null becomes
          // the field value.
          _tmpChatIcon = Converters.convertJsonToMedia(_tmp)
          val _tmpChatStatus: Int
          _tmpChatStatus = _cursor.getInt(_cursorIndexOfChatStatus)
          val _tmpContentStatus: Int
          _tmpContentStatus = _cursor.getInt(_cursorIndexOfContentStatus)
          val _tmpHostUid: Long
          _tmpHostUid = _cursor.getLong(_cursorIndexOfHostUid)
          val _tmpPriority: Int
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
          val _tmpLastRead: Long
          _tmpLastRead = _cursor.getLong(_cursorIndexOfLastRead)
          val _tmpAlertOption: Int
          _tmpAlertOption = _cursor.getInt(_cursorIndexOfAlertOption)
          val _tmpActivityType: Int
          _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType)
          val _tmpModifiedTime: Long
          _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime)
          val _tmpMemberStatus: Int
          _tmpMemberStatus = _cursor.getInt(_cursorIndexOfMemberStatus)
          val _tmpEventMedia: Media?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfEventMedia)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfEventMedia)
          }
          _tmpEventMedia = Converters.convertJsonToMedia(_tmp_1)
          val _tmpDirectUser: User?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfDirectUser)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDirectUser)
          }
          _tmpDirectUser = UserConverters.fromJson(_tmp_2)
          val _tmpDirectSource: Int?
          if (_cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirectSource = null
          } else {
            _tmpDirectSource = _cursor.getInt(_cursorIndexOfDirectSource)
          }
          val _tmpFriendshipLevel: Int
          _tmpFriendshipLevel = _cursor.getInt(_cursorIndexOfFriendshipLevel)
          val _tmpMemberSummary: List<User>?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfMemberSummary)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfMemberSummary)
          }
          _tmpMemberSummary = Converters.convertJsonToUserList(_tmp_3)
          val _tmpLatestMessageId: Long?
          if (_cursor.isNull(_cursorIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _cursor.getLong(_cursorIndexOfLatestMessageId)
          }
          val _tmpLatestMessageType: Int?
          if (_cursor.isNull(_cursorIndexOfLatestMessageType)) {
            _tmpLatestMessageType = null
          } else {
            _tmpLatestMessageType = _cursor.getInt(_cursorIndexOfLatestMessageType)
          }
          val _tmpLatestMessageContent: String?
          if (_cursor.isNull(_cursorIndexOfLatestMessageContent)) {
            _tmpLatestMessageContent = null
          } else {
            _tmpLatestMessageContent = _cursor.getString(_cursorIndexOfLatestMessageContent)
          }
          val _tmpLatestMessageAuthor: String?
          if (_cursor.isNull(_cursorIndexOfLatestMessageAuthor)) {
            _tmpLatestMessageAuthor = null
          } else {
            _tmpLatestMessageAuthor = _cursor.getString(_cursorIndexOfLatestMessageAuthor)
          }
          val _tmpLatestMessageStatus: Int?
          if (_cursor.isNull(_cursorIndexOfLatestMessageStatus)) {
            _tmpLatestMessageStatus = null
          } else {
            _tmpLatestMessageStatus = _cursor.getInt(_cursorIndexOfLatestMessageStatus)
          }
          val _tmpLatestMessageReaction: String?
          if (_cursor.isNull(_cursorIndexOfLatestMessageReaction)) {
            _tmpLatestMessageReaction = null
          } else {
            _tmpLatestMessageReaction = _cursor.getString(_cursorIndexOfLatestMessageReaction)
          }
          val _tmpLatestMessageReactor: String?
          if (_cursor.isNull(_cursorIndexOfLatestMessageReactor)) {
            _tmpLatestMessageReactor = null
          } else {
            _tmpLatestMessageReactor = _cursor.getString(_cursorIndexOfLatestMessageReactor)
          }
          val _tmpLatestSmallNoteTime: Long
          _tmpLatestSmallNoteTime = _cursor.getLong(_cursorIndexOfLatestSmallNoteTime)
          val _tmpLatestSmallNoteType: Int?
          if (_cursor.isNull(_cursorIndexOfLatestSmallNoteType)) {
            _tmpLatestSmallNoteType = null
          } else {
            _tmpLatestSmallNoteType = _cursor.getInt(_cursorIndexOfLatestSmallNoteType)
          }
          val _tmpMentionedBy: User?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfMentionedBy)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfMentionedBy)
          }
          _tmpMentionedBy = UserConverters.fromJson(_tmp_4)
          val _tmpRemark: String?
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpRemark = null
          } else {
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark)
          }
          val _tmpParentCircleId: Long?
          if (_cursor.isNull(_cursorIndexOfParentCircleId)) {
            _tmpParentCircleId = null
          } else {
            _tmpParentCircleId = _cursor.getLong(_cursorIndexOfParentCircleId)
          }
          // The argument order must match the ChatThread constructor parameters exactly, because
          // they are passed by position.
          _item = ChatThread(_tmpSource, _tmpOwnerId, _tmpThreadId, _tmpChatType, _tmpChatTitle,
              _tmpChatIcon, _tmpChatStatus, _tmpContentStatus, _tmpHostUid, _tmpPriority,
              _tmpLastRead, _tmpAlertOption, _tmpActivityType, _tmpModifiedTime, _tmpMemberStatus,
              _tmpEventMedia, _tmpDirectUser, _tmpDirectSource, _tmpFriendshipLevel,
              _tmpMemberSummary, _tmpLatestMessageId, _tmpLatestMessageType, _tmpLatestMessageContent,
              _tmpLatestMessageAuthor, _tmpLatestMessageStatus, _tmpLatestMessageReaction,
              _tmpLatestMessageReactor, _tmpLatestSmallNoteTime, _tmpLatestSmallNoteType,
              _tmpMentionedBy, _tmpRemark, _tmpParentCircleId)
          val _tmpDraftsCollection: ArrayList<MessageDraft>
          val _tmpKey_1: Long
          // The key is read again from the current row, so it matches the key the first pass
          // stored for that row.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfThreadId)
          // This relies on the first pass having stored a list under every thread_id. A thread
          // with no drafts gets the empty list created there.
          _tmpDraftsCollection =
              _collectionMessagesDraftList.get(_tmpKey_1, null)!!
          _result.add(ChatThreadEntry(_item, _tmpDraftsCollection))
        }
        // This is only reached when every row converted without throwing. Otherwise endTransaction
        // ends it without marking it successful.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the statement released before the transaction ends, even when
        // reading throws.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

}
