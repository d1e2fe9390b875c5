package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import dbutil.DbQueryUtil
import dbcursor.TextBindingAdapter
import dbquery.StatementPool
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.Callable

class ChatThreadDao_Impl(
  private val __db: RoomDatabase,
) : ChatThreadDao {
  override fun allChatThreadsLiveData(ownerId: Long, source: Int):
      LiveData<List<ChatThread>> {
    // Touches the shared statement pool before a pooled statement is taken from it
    val _queryPool: TreeMap<Int, RoomSQLiteQuery> = RoomSQLiteQuery.queryPool
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ? AND source = ? ORDER BY modified_time DESC"
    // The 2 is the number of bind slots. It must match the two "?" placeholders in _sql, or
    // binding index 2 fails.
    val _statement: RoomSQLiteQuery = StatementPool.acquire(2, _sql)
    var _argIndex: Int = 1
    // Bind indices are 1-based and follow placeholder order: owner_id first, then source.
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    // source is widened to Long because SQLite stores integers as 64-bit and only bindLong is used
    // here.
    _statement.bindLong(_argIndex, source.toLong())
    // Re-runs call() whenever "chat_thread" is invalidated, so writes to that table push a fresh
    // list. The true flag makes each run happen inside a transaction, which is why call() opens
    // one itself.
    return __db.invalidationTracker.createLiveData(arrayOf("chat_thread"), true, object:
        Callable<List<ChatThread>> {
      // The statement is reused on every re-run of call(), so it cannot go back to the pool after
      // one query. It is released only when this callable is finalized, once the LiveData and its
      // observers no longer hold it.
      protected fun finalize() {
        _statement.release()
      }

      override fun call(): List<ChatThread> {
        // All rows are read under one transaction, so the list reflects a single consistent state
        // of the table.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = DbQueryUtil.query(__db, _statement, false)
          try {
            // Columns are found by name once per query, not per row. This way "SELECT *" keeps
            // working if the table's column order changes.
            val _cursorIndexOfSource: Int = TextBindingAdapter.columnIndex(_cursor, "source")
            val _cursorIndexOfOwnerId: Int = TextBindingAdapter.columnIndex(_cursor, "owner_id")
            val _cursorIndexOfThreadId: Int = TextBindingAdapter.columnIndex(_cursor, "thread_id")
            val _cursorIndexOfChatType: Int = TextBindingAdapter.columnIndex(_cursor, "chat_type")
            val _cursorIndexOfChatTitle: Int = TextBindingAdapter.columnIndex(_cursor, "chat_title")
            val _cursorIndexOfChatIcon: Int = TextBindingAdapter.columnIndex(_cursor, "chat_icon")
            val _cursorIndexOfChatStatus: Int = TextBindingAdapter.columnIndex(_cursor, "chat_status")
            val _cursorIndexOfContentStatus: Int =
                TextBindingAdapter.columnIndex(_cursor, "content_status")
            val _cursorIndexOfHostUid: Int = TextBindingAdapter.columnIndex(_cursor, "host_uid")
            val _cursorIndexOfPriority: Int = TextBindingAdapter.columnIndex(_cursor, "priority")
            val _cursorIndexOfLastRead: Int = TextBindingAdapter.columnIndex(_cursor, "last_read")
            val _cursorIndexOfAlertOption: Int =
                TextBindingAdapter.columnIndex(_cursor, "alert_option")
            val _cursorIndexOfActivityType: Int =
                TextBindingAdapter.columnIndex(_cursor, "activity_type")
            val _cursorIndexOfModifiedTime: Int =
                TextBindingAdapter.columnIndex(_cursor, "modified_time")
            val _cursorIndexOfMemberStatus: Int =
                TextBindingAdapter.columnIndex(_cursor, "member_status")
            val _cursorIndexOfEventMedia: Int = TextBindingAdapter.columnIndex(_cursor, "event_media")
            val _cursorIndexOfDirectUser: Int = TextBindingAdapter.columnIndex(_cursor, "direct_user")
            val _cursorIndexOfDirectSource: Int =
                TextBindingAdapter.columnIndex(_cursor, "direct_source")
            val _cursorIndexOfFriendshipLevel: Int =
                TextBindingAdapter.columnIndex(_cursor, "friendship_level")
            val _cursorIndexOfMemberSummary: Int =
                TextBindingAdapter.columnIndex(_cursor, "member_summary")
            val _cursorIndexOfLatestMessageId: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_message_id")
            val _cursorIndexOfLatestMessageType: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_message_type")
            val _cursorIndexOfLatestMessageContent: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_message_content")
            val _cursorIndexOfLatestMessageAuthor: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_message_author")
            val _cursorIndexOfLatestMessageStatus: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_message_status")
            val _cursorIndexOfLatestMessageReaction: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_message_reaction")
            val _cursorIndexOfLatestMessageReactor: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_message_reactor")
            val _cursorIndexOfLatestSmallNoteTime: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_small_note_time")
            val _cursorIndexOfLatestSmallNoteType: Int =
                TextBindingAdapter.columnIndex(_cursor, "latest_small_note_type")
            val _cursorIndexOfMentionedBy: Int = TextBindingAdapter.columnIndex(_cursor, "mentioned_by")
            val _cursorIndexOfRemark: Int = TextBindingAdapter.columnIndex(_cursor, "remark")
            val _cursorIndexOfParentCircleId: Int =
                TextBindingAdapter.columnIndex(_cursor, "parent_circle_id")
            // Presized from the row count. A query matching no rows returns an empty list, never
            // null.
            val _result: MutableList<ChatThread> = ArrayList<ChatThread>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: ChatThread
              val _tmpSource: Int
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
              // A NULL chat_icon reaches the converter as null. The converter alone decides what a
              // missing or unparsable value becomes.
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
              // getInt returns a primitive and cannot report NULL, so isNull is checked first.
              // This keeps a NULL direct_source as null instead of turning it into 0.
              val _tmpDirectSource: Int?
              if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                _tmpDirectSource = null
              } else {
                _tmpDirectSource = _cursor.getInt(_cursorIndexOfDirectSource)
              }
              val _tmpFriendshipLevel: Int
              _tmpFriendshipLevel = _cursor.getInt(_cursorIndexOfFriendshipLevel)
              val _tmpMemberSummary: List<User>?
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfMemberSummary)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfMemberSummary)
              }
              // member_summary is stored as one JSON string. A NULL column is handed to the
              // converter as null, not as an empty list.
              _tmpMemberSummary = Converters.convertJsonToUserList(_tmp_5)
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
              // Read without an isNull check, unlike latest_small_note_type just below, so this
              // value is always non-null in ChatThread.
              val _tmpLatestSmallNoteTime: Long
              _tmpLatestSmallNoteTime = _cursor.getLong(_cursorIndexOfLatestSmallNoteTime)
              val _tmpLatestSmallNoteType: Int?
              if (_cursor.isNull(_cursorIndexOfLatestSmallNoteType)) {
                _tmpLatestSmallNoteType = null
              } else {
                _tmpLatestSmallNoteType = _cursor.getInt(_cursorIndexOfLatestSmallNoteType)
              }
              val _tmpMentionedBy: User?
              val _tmp_8: String?
              if (_cursor.isNull(_cursorIndexOfMentionedBy)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfMentionedBy)
              }
              _tmpMentionedBy = UserConverters.fromJson(_tmp_8)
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
              // Arguments are positional and must stay in ChatThread's constructor parameter
              // order. Swapping two fields of the same type, such as lastRead and modifiedTime,
              // would still compile.
              _item = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
              _result.add(_item)
            }
            // Marked successful only after every row has been mapped. If mapping throws,
            // endTransaction runs without this flag and the exception reaches the LiveData.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // The cursor is closed in the inner finally so it is always released before
            // endTransaction, even when reading throws.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

}
