package com.zenlevo.mercury.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import com.zenlevo.mercurymodel.User

/**
 * Blocking Room access to chat_thread and message_draft rows, always filtered by owner_id plus a
 * thread key. Every write runs in its own transaction and holds one reusable compiled statement
 * per update.
 */
class ChatThreadDao_Impl(
  __db: RoomDatabase,
) : ChatThreadDao {
  private val __db: RoomDatabase

  /**
   * Writes the whole list handed to insert(); the conflict handling lives in the adapter, not
   * here.
   */
  private val __insertionAdapterOfChatThread: EntityInsertionAdapter<ChatThread>

  /**
   * Each shared statement is compiled once and reused across calls. acquire() and release() must
   * stay paired so the cached copy is freed for the next caller.
   */
  private val __preparedStmtOfUpdateChatMemberStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatType: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatSource: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatRemark: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatPriority: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatLastReadId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatActivityType: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatAlertOption: SharedSQLiteStatement

  private val __preparedStmtOfUpdateFriendshipLevel: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLatestReaction: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLatestMessage: SharedSQLiteStatement

  private val __preparedStmtOfMarkSmallNoteRead: SharedSQLiteStatement

  private val __preparedStmtOfMarkSmallNoteDeleted: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMentionedStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateChatUnread: SharedSQLiteStatement

  /**
   * Answers whether a row exists for this owner and thread pair. EXISTS always yields exactly one
   * row holding 0 or 1.
   */
  override fun isChatThreadExist(ownerId: Long, threadId: Long): Boolean {
    val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM chat_thread WHERE owner_id = ? AND thread_id = ?)", 2)
    var _argIndex = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // Fails fast when called from a coroutine context inherited from a suspending transaction,
    // where this blocking call would run outside that transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        // Only reached if the cursor comes back empty; it is treated as "absent".
        _result = false
      }
      return _result
    } finally {
      // The cursor is closed before the query object is returned to its pool, on both the normal
      // and the exception path.
      _cursor.close()
      _statement.release()
    }
  }

  public override fun markSmallNoteDeleted(ownerId: Long, threadId: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfMarkSmallNoteDeleted.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadId)
    // The outer finally releases the statement even when execution or the transaction throws.
    try {
      __db.beginTransaction()
      try {
        // The affected-row count is ignored; when no row matches, the call is a silent no-op.
        _stmt.executeUpdateDelete()
        // Without this call endTransaction() rolls back, so an exception from executeUpdateDelete
        // leaves the row unchanged.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfMarkSmallNoteDeleted.release(_stmt)
    }
  }

  public override fun markSmallNoteRead(
    ownerId: Long,
    threadId: Long,
    noteId: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfMarkSmallNoteRead.acquire()
    var _argIndex = 1
    // Bind order follows the placeholders in the compiled SQL, not the parameter list: noteId
    // fills the first slot here.
    _stmt.bindLong(_argIndex, noteId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfMarkSmallNoteRead.release(_stmt)
    }
  }

  public override fun richContentDraft(
    ownerId: Long,
    threadId: Long,
    type: Int,
  ): PettyBourgeoisieContent? {
    // The count of 3 must equal the number of ? placeholders, or binding index 3 fails.
    val _statement =
        RoomSQLiteQuery.acquire("SELECT pettyBourgeoisieContent FROM message_draft WHERE owner_id = ? AND thread_id = ? AND type = ?", 3)
    var _argIndex = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    _argIndex = 3
    _statement.bindLong(_argIndex, type.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: PettyBourgeoisieContent?
      if (_cursor.moveToFirst()) {
        val _tmpJson: String?
        if (_cursor.isNull(0)) {
          // A stored SQL NULL reaches the converter as a Kotlin null rather than as an empty
          // string.
          _tmpJson = null
        } else {
          _tmpJson = _cursor.getString(0)
        }
        _result = Converters.convertJsonToPettyBourgeoisieContent(_tmpJson)
      } else {
        // With no matching draft the result is null without calling the converter. A null can
        // therefore mean either "no row" or whatever the converter returned.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun totalCount(ownerId: Long, source: Int): Int {
    // COUNT(*) always returns one row, so an owner with no threads in this source yields 0.
    val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM chat_thread WHERE owner_id = ? AND source = ?", 2)
    var _argIndex = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, source.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor = DBUtil.query(__db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun updateChatActivityType(
    ownerId: Long,
    threadId: Long,
    activityType: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatActivityType.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, activityType.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatActivityType.release(_stmt)
    }
  }

  public override fun updateChatAlertOption(
    ownerId: Long,
    threadId: Long,
    alertOption: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatAlertOption.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, alertOption.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatAlertOption.release(_stmt)
    }
  }

  public override fun updateChatLastReadId(
    ownerId: Long,
    threadId: Long,
    lastReadId: Long,
    unread: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatLastReadId.acquire()
    var _argIndex = 1
    // lastReadId is bound twice, to the first and the fifth placeholder, so the statement has five
    // slots and five binds. For example (id 42, unread 3) binds 42, 3, owner, thread, 42.
    _stmt.bindLong(_argIndex, lastReadId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, unread.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, threadId)
    _argIndex = 5
    // This second lastReadId must stay in sync with the first; dropping it leaves placeholder 5
    // unbound.
    _stmt.bindLong(_argIndex, lastReadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatLastReadId.release(_stmt)
    }
  }

  public override fun updateChatMemberStatus(
    ownerId: Long,
    threadId: Long,
    chatStatus: Int,
    chatRole: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatMemberStatus.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, chatStatus.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, chatRole.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatMemberStatus.release(_stmt)
    }
  }

  public override fun updateChatPriority(
    ownerId: Long,
    threadId: Long,
    priority: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatPriority.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, priority.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatPriority.release(_stmt)
    }
  }

  public override fun updateChatRemark(
    ownerId: Long,
    threadId: Long,
    remark: String,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatRemark.acquire()
    var _argIndex = 1
    // remark is non-null here, so this column is never set to NULL through this method.
    _stmt.bindString(_argIndex, remark)
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatRemark.release(_stmt)
    }
  }

  public override fun updateChatSource(
    ownerId: Long,
    threadId: Long,
    source: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatSource.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, source.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatSource.release(_stmt)
    }
  }

  public override fun updateChatType(
    ownerId: Long,
    threadId: Long,
    chatType: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatType.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, chatType.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatType.release(_stmt)
    }
  }

  public override fun updateChatUnread(
    ownerId: Long,
    threadId: Long,
    unread: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateChatUnread.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, unread)
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateChatUnread.release(_stmt)
    }
  }

  public override fun updateFriendshipLevel(
    ownerId: Long,
    threadId: Long,
    mercuryFriendshipLevel: Int,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateFriendshipLevel.acquire()
    var _argIndex = 1
    _stmt.bindLong(_argIndex, mercuryFriendshipLevel.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateFriendshipLevel.release(_stmt)
    }
  }

  public override fun updateLatestMessage(
    ownerId: Long,
    threadId: Long,
    mercuryMessageId: Long,
    messageType: Int,
    messagePreview: String?,
    extraData: String?,
    messageStatus: Int,
    time: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateLatestMessage.acquire()
    var _argIndex = 1
    // time takes placeholder 1 ahead of the message id. Reordering the binds without changing the
    // SQL would write values into the wrong columns.
    _stmt.bindLong(_argIndex, time)
    _argIndex = 2
    _stmt.bindLong(_argIndex, mercuryMessageId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, messageType.toLong())
    _argIndex = 4
    // A null preview or extraData is stored as SQL NULL; there is no default substitution.
    if (messagePreview == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, messagePreview)
    }
    _argIndex = 5
    if (extraData == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, extraData)
    }
    _argIndex = 6
    _stmt.bindLong(_argIndex, messageStatus.toLong())
    _argIndex = 7
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 8
    _stmt.bindLong(_argIndex, threadId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLatestMessage.release(_stmt)
    }
  }

  public override fun updateLatestReaction(
    ownerId: Long,
    threadId: Long,
    messageId: Long,
    reaction: String?,
    extraData: String?,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateLatestReaction.acquire()
    var _argIndex = 1
    // reaction and extraData come first. ownerId, threadId and messageId then fill placeholders 3
    // to 5, so messageId is part of the row filter and not a value that gets written.
    if (reaction == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, reaction)
    }
    _argIndex = 2
    if (extraData == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, extraData)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, threadId)
    _argIndex = 5
    _stmt.bindLong(_argIndex, messageId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLatestReaction.release(_stmt)
    }
  }

  public override fun updateMentionedStatus(
    ownerId: Long,
    threadId: Long,
    messageId: Long,
    user: User?,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt = __preparedStmtOfUpdateMentionedStatus.acquire()
    var _argIndex = 1
    // The user is serialized before binding. Whenever toJson yields null, the column gets SQL
    // NULL.
    val _tmp = UserConverters.toJson(user)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadId)
    _argIndex = 4
    // messageId is the last placeholder and narrows which row is updated.
    _stmt.bindLong(_argIndex, messageId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMentionedStatus.release(_stmt)
    }
  }

  /**
   * The whole list goes in one transaction: an exception partway rolls back every row of this
   * call. An empty list commits nothing.
   */
  override fun insert(threads: List<ChatThread>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChatThread.insert(threads)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }
}
