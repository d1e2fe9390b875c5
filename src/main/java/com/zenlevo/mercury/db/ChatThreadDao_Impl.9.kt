package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.User
import cursorutil.CursorColumns
import querypool.QueryPool
import roomutil.DbQueryUtil
import java.util.concurrent.Callable

/**
 * Room DAO over the chat_thread and message_draft tables. Writes go through the two insertion
 * adapters, and reads use pooled statements that must be released after use.
 */
class ChatThreadDao_Impl(__db: RoomDatabase) : ChatThreadDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfChatThread: EntityInsertionAdapter<ChatThread>

  private val __insertionAdapterOfMessageDraft: EntityInsertionAdapter<MessageDraft>

  init {
    this.__db = __db
    this.__insertionAdapterOfChatThread = object : EntityInsertionAdapter<ChatThread>(__db) {
      protected override fun createQuery(): String {
        // INSERT OR REPLACE means a row that clashes with an existing one on a primary-key or
        // unique constraint replaces that row instead of failing. Inserting a thread again
        // therefore overwrites every column, including the latest_message_* ones. The 32
        // placeholders pair with bind indexes 1 to 32 in the column order listed here, so a column
        // added or moved here needs the same change in bind().
        return "INSERT OR REPLACE INTO `chat_thread` (`source`,`owner_id`,`thread_id`,`chat_type`,`chat_title`,`chat_icon`,`chat_status`,`content_status`,`host_uid`,`priority`,`last_read`,`alert_option`,`activity_type`,`modified_time`,`member_status`,`event_media`,`direct_user`,`direct_source`,`friendship_level`,`member_summary`,`latest_message_id`,`latest_message_type`,`latest_message_content`,`latest_message_author`,`latest_message_status`,`latest_message_reaction`,`latest_message_reactor`,`latest_small_note_time`,`latest_small_note_type`,`mentioned_by`,`remark`,`parent_circle_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      // The adapter only calls bind() with a non-null entity, so value!! does not throw here.
      // Nullable fields get bindNull, because bindString and bindLong take non-null values.
      protected override fun bind(statement: SupportSQLiteStatement, value: ChatThread?) {
        statement.bindLong(1, value!!.source.toLong())
        statement.bindLong(2, value!!.ownerId)
        statement.bindLong(3, value!!.threadId)
        statement.bindLong(4, value!!.chatType.toLong())
        if (value!!.chatTitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value!!.chatTitle)
        }

        // The converters may return null, for example for a missing icon, and that is stored as
        // SQL NULL. getChatThreadLiveData passes NULL back to convertJsonToMedia, so the round
        // trip keeps null.
        val _tmp: String? = Converters.convertMediaToJson(value!!.chatIcon)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }

        statement.bindLong(7, value!!.chatStatus.toLong())
        statement.bindLong(8, value!!.contentStatus.toLong())
        statement.bindLong(9, value!!.hostUid)
        statement.bindLong(10, value!!.priority.toLong())
        statement.bindLong(11, value!!.lastRead)
        statement.bindLong(12, value!!.alertOption.toLong())
        statement.bindLong(13, value!!.activityType.toLong())
        statement.bindLong(14, value!!.modifiedTime)
        statement.bindLong(15, value!!.memberStatus.toLong())
        val _tmp_1: String? = Converters.convertMediaToJson(value!!.eventMedia)
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_1)
        }

        // directUser and mentionedBy are stored as single JSON strings in one column each.
        val _tmp_2: String? = UserConverters.fromUser(value!!.directUser)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_2)
        }

        if (value!!.directSource == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, value!!.directSource!!.toLong())
        }

        statement.bindLong(19, value!!.friendshipLevel.toLong())
        // The member list goes into a single text column. On read, convertJsonToUserList must turn
        // NULL into a non-null List<User>.
        val _tmp_3: String? = Converters.convertUserListToJson(value!!.memberSummary)
        if (_tmp_3 == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmp_3)
        }

        if (value!!.latestMessageId == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, value!!.latestMessageId!!)
        }

        if (value!!.latestMessageType == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, value!!.latestMessageType!!.toLong())
        }

        if (value!!.latestMessageContent == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, value!!.latestMessageContent)
        }

        if (value!!.latestMessageAuthor == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, value!!.latestMessageAuthor)
        }

        if (value!!.latestMessageStatus == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, value!!.latestMessageStatus!!.toLong())
        }

        if (value!!.latestMessageReaction == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, value!!.latestMessageReaction)
        }

        if (value!!.latestMessageReactor == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, value!!.latestMessageReactor)
        }

        // latestSmallNoteTime is never null, unlike latestSmallNoteType, so no NULL branch is
        // needed here.
        statement.bindLong(28, value!!.latestSmallNoteTime)
        if (value!!.latestSmallNoteType == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, value!!.latestSmallNoteType!!.toLong())
        }

        val _tmp_4: String? = UserConverters.fromUser(value!!.mentionedBy)
        if (_tmp_4 == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, _tmp_4)
        }

        if (value!!.remark == null) {
          statement.bindNull(31)
        } else {
          statement.bindString(31, value!!.remark)
        }

        if (value!!.parentCircleId == null) {
          statement.bindNull(32)
        } else {
          statement.bindLong(32, value!!.parentCircleId!!)
        }
      }
    }
    this.__insertionAdapterOfMessageDraft = object : EntityInsertionAdapter<MessageDraft>(__db) {
      protected override fun createQuery(): String {
        // A draft is replaced when a row with the same key already exists. draft() reads it back
        // by owner_id, thread_id and type.
        return "INSERT OR REPLACE INTO `message_draft` (`owner_id`,`thread_id`,`type`,`content`) VALUES (?,?,?,?)"
      }

      protected override fun bind(statement: SupportSQLiteStatement, value: MessageDraft?) {
        statement.bindLong(1, value!!.ownerId)
        statement.bindLong(2, value!!.threadId)
        statement.bindLong(3, value!!.type.toLong())
        if (value!!.content == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value!!.content)
        }
      }
    }
  }

  /**
   * This fails if called from inside a suspending Room transaction. The insert is committed only
   * when setTransactionSuccessful runs. If the insert throws, endTransaction rolls it back.
   */
  override fun insert(chatThread: ChatThread) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChatThread.insert(chatThread)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun insertDraft(draft: MessageDraft) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMessageDraft.insert(draft)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns null both when no draft row exists and when its content is NULL, so callers cannot
   * tell the two apart.
   */
  override fun draft(
    ownerId: Long,
    threadId: Long,
    type: Int,
  ): String? {
    val _sql: String = "SELECT content FROM message_draft WHERE owner_id = ? AND thread_id = ? AND type = ?"
    // The first argument, 3, matches the three ? placeholders in _sql. The statement is returned
    // to the pool in the finally block on every path.
    val _statement: RoomSQLiteQuery = QueryPool.acquire(3, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    _argIndex = 3
    _statement.bindLong(_argIndex, type.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbQueryUtil.query(__db, _statement, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The statement is bound once here and reused every time the LiveData re-queries. That is why it
   * is released in finalize() and not after each call().
   */
  override fun getChatThreadLiveData(ownerId: Long, threadId: Long): LiveData<ChatThread?> {
    val _sql: String = "SELECT * FROM chat_thread WHERE owner_id = ? AND thread_id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = QueryPool.acquire(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // The LiveData re-runs call() whenever chat_thread is invalidated. Changes to other tables do
    // not trigger it. The true flag runs the callable in transaction mode, which matches the
    // beginTransaction in call().
    return __db.getInvalidationTracker().createLiveData(arrayOf("chat_thread"), true,
        object : Callable<ChatThread?> {
          // Returns the pooled statement once this callable is garbage-collected
          protected fun finalize() {
            _statement.release()
          }

          public override fun call(): ChatThread? {
            // The read runs inside a transaction and is marked successful even when no row
            // matches. The cursor is closed in the inner finally, before endTransaction.
            __db.beginTransaction()
            try {
              val _cursor: Cursor = DbQueryUtil.query(__db, _statement, false)
              try {
                // Columns are looked up by name, so the column order of SELECT * does not have to
                // match the insert order.
                val _cursorIndexOfSource: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "source")
                val _cursorIndexOfOwnerId: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "owner_id")
                val _cursorIndexOfThreadId: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "thread_id")
                val _cursorIndexOfChatType: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "chat_type")
                val _cursorIndexOfChatTitle: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "chat_title")
                val _cursorIndexOfChatIcon: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "chat_icon")
                val _cursorIndexOfChatStatus: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "chat_status")
                val _cursorIndexOfContentStatus: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "content_status")
                val _cursorIndexOfHostUid: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "host_uid")
                val _cursorIndexOfPriority: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "priority")
                val _cursorIndexOfLastRead: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "last_read")
                val _cursorIndexOfAlertOption: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "alert_option")
                val _cursorIndexOfActivityType: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "activity_type")
                val _cursorIndexOfModifiedTime: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "modified_time")
                val _cursorIndexOfMemberStatus: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "member_status")
                val _cursorIndexOfEventMedia: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "event_media")
                val _cursorIndexOfDirectUser: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "direct_user")
                val _cursorIndexOfDirectSource: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "direct_source")
                val _cursorIndexOfFriendshipLevel: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "friendship_level")
                val _cursorIndexOfMemberSummary: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "member_summary")
                val _cursorIndexOfLatestMessageId: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_message_id")
                val _cursorIndexOfLatestMessageType: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_message_type")
                val _cursorIndexOfLatestMessageContent: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_message_content")
                val _cursorIndexOfLatestMessageAuthor: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_message_author")
                val _cursorIndexOfLatestMessageStatus: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_message_status")
                val _cursorIndexOfLatestMessageReaction: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_message_reaction")
                val _cursorIndexOfLatestMessageReactor: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_message_reactor")
                val _cursorIndexOfLatestSmallNoteTime: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_small_note_time")
                val _cursorIndexOfLatestSmallNoteType: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "latest_small_note_type")
                val _cursorIndexOfMentionedBy: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "mentioned_by")
                val _cursorIndexOfRemark: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "remark")
                val _cursorIndexOfParentCircleId: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "parent_circle_id")
                val _result: ChatThread?
                if (_cursor.moveToFirst()) {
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
                  _tmpChatIcon = Converters.convertJsonToMedia(
                      if (_cursor.isNull(_cursorIndexOfChatIcon)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfChatIcon)
                      } )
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
                  _tmpEventMedia = Converters.convertJsonToMedia(
                      if (_cursor.isNull(_cursorIndexOfEventMedia)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfEventMedia)
                      } )
                  val _tmpDirectUser: User?
                  _tmpDirectUser = UserConverters.fromJson(
                      if (_cursor.isNull(_cursorIndexOfDirectUser)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfDirectUser)
                      } )
                  // A NULL direct_source is read back as null rather than 0, because getInt on a
                  // NULL column would give 0.
                  val _tmpDirectSource: Int?
                  if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirectSource = null
                  } else {
                    _tmpDirectSource = _cursor.getInt(_cursorIndexOfDirectSource)
                  }
                  val _tmpFriendshipLevel: Int
                  _tmpFriendshipLevel = _cursor.getInt(_cursorIndexOfFriendshipLevel)
                  // This is declared non-null, so the converter has to produce a list even when
                  // the column is NULL.
                  val _tmpMemberSummary: List<User>
                  _tmpMemberSummary = Converters.convertJsonToUserList(
                      if (_cursor.isNull(_cursorIndexOfMemberSummary)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfMemberSummary)
                      } )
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
                  // A non-nullable column read with getLong, so NULL here would come back as 0.
                  val _tmpLatestSmallNoteTime: Long
                  _tmpLatestSmallNoteTime = _cursor.getLong(_cursorIndexOfLatestSmallNoteTime)
                  val _tmpLatestSmallNoteType: Int?
                  if (_cursor.isNull(_cursorIndexOfLatestSmallNoteType)) {
                    _tmpLatestSmallNoteType = null
                  } else {
                    _tmpLatestSmallNoteType = _cursor.getInt(_cursorIndexOfLatestSmallNoteType)
                  }
                  val _tmpMentionedBy: User?
                  _tmpMentionedBy = UserConverters.fromJson(
                      if (_cursor.isNull(_cursorIndexOfMentionedBy)) {
                        null
                      } else {
                        _cursor.getString(_cursorIndexOfMentionedBy)
                      } )
                  val _tmpRemark: String?
                  if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null
                  } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark)
                  }
                  val _tmpParentCircleId: Long?
                  if (!_cursor.isNull(_cursorIndexOfParentCircleId)) {
                    _tmpParentCircleId = _cursor.getLong(_cursorIndexOfParentCircleId)
                  } else {
                    _tmpParentCircleId = null
                  }
                  // Constructor arguments follow the column order of the insert statement.
                  // Reordering the ChatThread parameters means updating this call to match.
                  _result = ChatThread(_tmpSource,_tmpOwnerId,_tmpThreadId,_tmpChatType,_tmpChatTitle,_tmpChatIcon,_tmpChatStatus,_tmpContentStatus,_tmpHostUid,_tmpPriority,_tmpLastRead,_tmpAlertOption,_tmpActivityType,_tmpModifiedTime,_tmpMemberStatus,_tmpEventMedia,_tmpDirectUser,_tmpDirectSource,_tmpFriendshipLevel,_tmpMemberSummary,_tmpLatestMessageId,_tmpLatestMessageType,_tmpLatestMessageContent,_tmpLatestMessageAuthor,_tmpLatestMessageStatus,_tmpLatestMessageReaction,_tmpLatestMessageReactor,_tmpLatestSmallNoteTime,_tmpLatestSmallNoteType,_tmpMentionedBy,_tmpRemark,_tmpParentCircleId)
                } else {
                  _result = null
                }
                __db.setTransactionSuccessful()
                return _result
              } finally {
                _cursor.close()
              }
            } finally {
              __db.endTransaction()
            }
          }
        })
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    public fun getRequiredConverters(): MutableList<Class<*>> {
      return mutableListOf();
    }
  }
}
