package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import collection.RelationMap
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import cursorutil.CursorColumns
import dbutil.DbQueryUtil
import querypool.QueryPool
import sqlitedb.DbStatement

/**
 * Room DAO for chat_thread rows and their message drafts. Every public method blocks and opens its
 * own transaction.
 */
class ChatThreadDao_Impl(
  __db: RoomDatabase,
) : ChatThreadDao {
  private val __db: RoomDatabase = __db

  /**
   * Each delete statement is compiled once and reused; acquire and release must always come in
   * pairs.
   */
  private val __preparedStmtOfDeleteChatThreads: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "DELETE FROM chat_thread WHERE owner_id = ? AND source = ?"
      }

  private val __preparedStmtOfDeleteChatThread: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "DELETE FROM chat_thread WHERE owner_id = ? AND thread_id = ?"
      }

  private val __preparedStmtOfDeleteChatThreadBySource: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "DELETE FROM chat_thread WHERE owner_id = ? AND thread_id = ? AND source = ?"
      }

  /**
   * Returns the thread for this owner, thread and source together with its drafts, or null when no
   * row matches.
   */
  public override fun chatThreadBySource(
    ownerId: Long,
    threadId: Long,
    source: Int,
  ): ChatThreadEntry? {
    val _sql: String =
        "SELECT * FROM chat_thread WHERE owner_id = ? AND thread_id = ? AND source = ?"
    // The first argument is the bind-argument count and must match the three placeholders in _sql.
    val _statement: RoomSQLiteQuery = QueryPool.acquire(3, _sql)
    // Bind indexes are 1-based and follow placeholder order: owner_id, thread_id, source.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    _argIndex = 3
    // source is stored as an SQLite integer, so the Int is widened to Long for binding.
    _statement.bindLong(_argIndex, source.toLong())
    // Guards against running this blocking call inside a suspending transaction on the same
    // thread.
    __db.assertNotSuspendingTransaction()
    // The row read and the draft fetch run in one transaction, so the thread and its drafts come
    // from the same database state.
    __db.beginTransaction()
    var _result: ChatThreadEntry? = null
    try {
      val _cursor: Cursor = DbQueryUtil.query(__db, _statement, true)
      try {
        // Throws if chat_thread lacks a column that ChatThread needs, instead of reading a wrong
        // index.
        val _columnIndexOfSource: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "source")
        val _columnIndexOfOwnerId: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "owner_id")
        val _columnIndexOfThreadId: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "thread_id")
        val _columnIndexOfChatType: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "chat_type")
        val _columnIndexOfChatTitle: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "chat_title")
        val _columnIndexOfChatIcon: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "chat_icon")
        val _columnIndexOfChatStatus: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "chat_status")
        val _columnIndexOfContentStatus: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "content_status")
        val _columnIndexOfHostUid: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "host_uid")
        val _columnIndexOfPriority: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "priority")
        val _columnIndexOfLastRead: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "last_read")
        val _columnIndexOfAlertOption: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "alert_option")
        val _columnIndexOfActivityType: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "activity_type")
        val _columnIndexOfModifiedTime: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "modified_time")
        val _columnIndexOfMemberStatus: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "member_status")
        val _columnIndexOfEventMedia: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "event_media")
        val _columnIndexOfDirectUser: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "direct_user")
        val _columnIndexOfDirectSource: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "direct_source")
        val _columnIndexOfFriendshipLevel: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "friendship_level")
        val _columnIndexOfMemberSummary: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "member_summary")
        val _columnIndexOfLatestMessageId: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_message_id")
        val _columnIndexOfLatestMessageType: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_message_type")
        val _columnIndexOfLatestMessageContent: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_message_content")
        val _columnIndexOfLatestMessageAuthor: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_message_author")
        val _columnIndexOfLatestMessageStatus: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_message_status")
        val _columnIndexOfLatestMessageReaction: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_message_reaction")
        val _columnIndexOfLatestMessageReactor: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_message_reactor")
        val _columnIndexOfLatestSmallNoteTime: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_small_note_time")
        val _columnIndexOfLatestSmallNoteType: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "latest_small_note_type")
        val _columnIndexOfMentionedBy: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "mentioned_by")
        val _columnIndexOfRemark: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "remark")
        val _columnIndexOfParentCircleId: Int = CursorColumns.getColumnIndexOrThrow(_cursor,
            "parent_circle_id")
        val _collectionmessageDraft: RelationMap<ArrayList<MessageDraft>> =
            RelationMap<ArrayList<MessageDraft>>()
        // Collect every thread id first so the drafts can be loaded in one pass
        while (_cursor.moveToNext()) {
          val _tmpKey_2: Long
          _tmpKey_2 = _cursor.getLong(_columnIndexOfThreadId)
          // Duplicate thread ids share one list, so each key is seeded only once.
          if (!_collectionmessageDraft.containsKey(_tmpKey_2)) {
            _collectionmessageDraft.put(_tmpKey_2, ArrayList<MessageDraft>())
          }
        }
        // The key-collection pass leaves the cursor past the last row, so it is rewound before the
        // rows are read again.
        _cursor.moveToPosition(-1)
        // Loads drafts for every collected thread id in one batch and fills the lists already in
        // the map, before any ChatThreadEntry is built.
        __fetchRelationshipmessageDraftAscomZenlevoMercuryDbMessageDraft(_collectionmessageDraft)
        // Only the first matching row becomes the result; with no match _result stays null.
        if (_cursor.moveToFirst()) {
          // Columns read without an isNull check map to non-null ChatThread fields; the nullable
          // ones are checked first.
          val _tmpSource: Int
          _tmpSource = _cursor.getInt(_columnIndexOfSource)
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(_columnIndexOfOwnerId)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(_columnIndexOfThreadId)
          val _tmpChatType: Int
          _tmpChatType = _cursor.getInt(_columnIndexOfChatType)
          val _tmpChatTitle: String?
          if (_cursor.isNull(_columnIndexOfChatTitle)) {
            _tmpChatTitle = null
          } else {
            _tmpChatTitle = _cursor.getString(_columnIndexOfChatTitle)
          }
          val _tmp: String?
          if (_cursor.isNull(_columnIndexOfChatIcon)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_columnIndexOfChatIcon)
          }
          // The JSON text, or null when the column is NULL, is turned into Media by the converter.
          val _tmpChatIcon: Media? = Converters.convertJsonToMedia(_tmp)
          val _tmpChatStatus: Int
          _tmpChatStatus = _cursor.getInt(_columnIndexOfChatStatus)
          val _tmpContentStatus: Int
          _tmpContentStatus = _cursor.getInt(_columnIndexOfContentStatus)
          val _tmpHostUid: Long
          _tmpHostUid = _cursor.getLong(_columnIndexOfHostUid)
          val _tmpPriority: Int
          _tmpPriority = _cursor.getInt(_columnIndexOfPriority)
          val _tmpLastRead: Long
          _tmpLastRead = _cursor.getLong(_columnIndexOfLastRead)
          val _tmpAlertOption: Int
          _tmpAlertOption = _cursor.getInt(_columnIndexOfAlertOption)
          val _tmpActivityType: Int
          _tmpActivityType = _cursor.getInt(_columnIndexOfActivityType)
          val _tmpModifiedTime: Long
          _tmpModifiedTime = _cursor.getLong(_columnIndexOfModifiedTime)
          val _tmpMemberStatus: Int
          _tmpMemberStatus = _cursor.getInt(_columnIndexOfMemberStatus)
          val _tmp_1: String?
          if (_cursor.isNull(_columnIndexOfEventMedia)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_columnIndexOfEventMedia)
          }
          val _tmpEventMedia: Media? = Converters.convertJsonToMedia(_tmp_1)
          val _tmp_2: String?
          if (_cursor.isNull(_columnIndexOfDirectUser)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_columnIndexOfDirectUser)
          }
          val _tmpDirectUser: User? = UserConverters.fromJson(_tmp_2)
          val _tmpDirectSource: Int?
          if (_cursor.isNull(_columnIndexOfDirectSource)) {
            _tmpDirectSource = null
          } else {
            _tmpDirectSource = _cursor.getInt(_columnIndexOfDirectSource)
          }
          val _tmpFriendshipLevel: Int
          _tmpFriendshipLevel = _cursor.getInt(_columnIndexOfFriendshipLevel)
          val _tmp_3: String?
          if (_cursor.isNull(_columnIndexOfMemberSummary)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_columnIndexOfMemberSummary)
          }
          val _tmpMemberSummary: List<User>? = Converters.convertJsonToUserList(_tmp_3)
          val _tmpLatestMessageId: Long?
          if (_cursor.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null
          } else {
            _tmpLatestMessageId = _cursor.getLong(_columnIndexOfLatestMessageId)
          }
          val _tmpLatestMessageType: Int?
          if (_cursor.isNull(_columnIndexOfLatestMessageType)) {
            _tmpLatestMessageType = null
          } else {
            _tmpLatestMessageType = _cursor.getInt(_columnIndexOfLatestMessageType)
          }
          val _tmpLatestMessageContent: String?
          if (_cursor.isNull(_columnIndexOfLatestMessageContent)) {
            _tmpLatestMessageContent = null
          } else {
            _tmpLatestMessageContent = _cursor.getString(_columnIndexOfLatestMessageContent)
          }
          val _tmpLatestMessageAuthor: String?
          if (_cursor.isNull(_columnIndexOfLatestMessageAuthor)) {
            _tmpLatestMessageAuthor = null
          } else {
            _tmpLatestMessageAuthor = _cursor.getString(_columnIndexOfLatestMessageAuthor)
          }
          val _tmpLatestMessageStatus: Int?
          if (_cursor.isNull(_columnIndexOfLatestMessageStatus)) {
            _tmpLatestMessageStatus = null
          } else {
            _tmpLatestMessageStatus = _cursor.getInt(_columnIndexOfLatestMessageStatus)
          }
          val _tmpLatestMessageReaction: String?
          if (_cursor.isNull(_columnIndexOfLatestMessageReaction)) {
            _tmpLatestMessageReaction = null
          } else {
            _tmpLatestMessageReaction = _cursor.getString(_columnIndexOfLatestMessageReaction)
          }
          val _tmpLatestMessageReactor: String?
          if (_cursor.isNull(_columnIndexOfLatestMessageReactor)) {
            _tmpLatestMessageReactor = null
          } else {
            _tmpLatestMessageReactor = _cursor.getString(_columnIndexOfLatestMessageReactor)
          }
          val _tmpLatestSmallNoteTime: Long
          _tmpLatestSmallNoteTime = _cursor.getLong(_columnIndexOfLatestSmallNoteTime)
          val _tmpLatestSmallNoteType: Int?
          if (_cursor.isNull(_columnIndexOfLatestSmallNoteType)) {
            _tmpLatestSmallNoteType = null
          } else {
            _tmpLatestSmallNoteType = _cursor.getInt(_columnIndexOfLatestSmallNoteType)
          }
          val _tmp_4: String?
          if (_cursor.isNull(_columnIndexOfMentionedBy)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_columnIndexOfMentionedBy)
          }
          val _tmpMentionedBy: User? = UserConverters.fromJson(_tmp_4)
          val _tmpRemark: String?
          if (_cursor.isNull(_columnIndexOfRemark)) {
            _tmpRemark = null
          } else {
            _tmpRemark = _cursor.getString(_columnIndexOfRemark)
          }
          val _tmpParentCircleId: Long?
          if (_cursor.isNull(_columnIndexOfParentCircleId)) {
            _tmpParentCircleId = null
          } else {
            _tmpParentCircleId = _cursor.getLong(_columnIndexOfParentCircleId)
          }
          val _item: ChatThread =
              ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
          val _tmpDraftsCollection: ArrayList<MessageDraft>?
          val _tmpKey_3: Long
          _tmpKey_3 = _cursor.getLong(_columnIndexOfThreadId)
          // Every thread id on the cursor was seeded with a list in the first pass, so this lookup
          // finds that list, which stays empty if no drafts were loaded for the thread.
          _tmpDraftsCollection = _collectionmessageDraft.get(_tmpKey_3, null)
          _result =
            ChatThreadEntry(_item,_tmpDraftsCollection)
        }
        // A read-only transaction is still marked successful so endTransaction commits it rather
        // than rolling it back.
        __db.setTransactionSuccessful()
      } finally {
        _cursor.close()
        // Returns the query to the pool after the cursor that used it is closed.
        _statement.release()
      }
    } finally {
      // The outer finally ends the transaction even if the query or a column lookup throws.
      __db.endTransaction()
    }
    return _result
  }

  /**
   * Deletes the thread for this owner under every source; use deleteChatThreadBySource to keep the
   * other sources.
   */
  public override fun deleteChatThread(ownerId: Long, threadId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired and bound before the transaction starts, and the outer finally
    // releases it even if the delete fails.
    val _stmt: DbStatement = __preparedStmtOfDeleteChatThread.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadId)
    try {
      // If executeUpdateDelete throws, endTransaction runs without setTransactionSuccessful and
      // the delete is rolled back.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteChatThread.release(_stmt)
    }
  }

  /**
   * The narrowest delete: removes only the row that matches owner, thread and source.
   */
  public override fun deleteChatThreadBySource(
    ownerId: Long,
    threadId: Long,
    source: Int,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: DbStatement = __preparedStmtOfDeleteChatThreadBySource.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, source.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteChatThreadBySource.release(_stmt)
    }
  }

  /**
   * Removes every thread this owner has under the given source.
   */
  public override fun deleteChatThreads(ownerId: Long, source: Int): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: DbStatement = __preparedStmtOfDeleteChatThreads.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, source.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteChatThreads.release(_stmt)
    }
  }
}
