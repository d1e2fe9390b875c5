package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.RoomSQLiteQuery
import dbutil.DbQueryUtil
import roomcompat.RoomQueryPool
import sqlitedb.SupportSQLiteStatement

@Suppress("unchecked_cast", "DEPRECATION")
class MessageDao_Impl : MessageDao {
  /**
   * Each shared statement is compiled once and reused, so every acquire must be paired with a
   * release.
   */
  private val __db: RoomDatabase

  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByRowId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByType: SharedSQLiteStatement

  private val __preparedStmtOfDeleteUserMessages: SharedSQLiteStatement

  private val __preparedStmtOfDeleteReplies: SharedSQLiteStatement

  private val __preparedStmtOfDeletePendingMessage: SharedSQLiteStatement

  private val __preparedStmtOfDeletePendingMessages: SharedSQLiteStatement

  private val __preparedStmtOfConfirmMessageId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteMessageByMessageId: SharedSQLiteStatement

  public override fun checkMessageSucceedOrFailed(ownerId: Long, seqId: Long): Boolean {
    // SELECT EXISTS always yields exactly one row holding 0 or 1, so the result is true only when
    // a row for this owner and seq has status 0 or status 5 and above.
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM message WHERE owner_id = ? AND seq_id = ? AND (status = 0 OR status >= 5))"
    // The count 2 must match the number of placeholders in the SQL; the pooled query is handed
    // back in the finally block.
    val _statement: RoomSQLiteQuery = RoomQueryPool.acquire(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, seqId)
    // This is a blocking read, and Room rejects it while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbQueryUtil.query(__db, _statement, false)
    try {
      val _result: Boolean
      // With EXISTS this branch is always taken; false is a fallback for an empty cursor.
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      // The cursor is closed before the query is released, so a reused pooled query never still
      // backs an open cursor.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Values are bound in the statement's placeholder order (seqId, status, messageId, ownerId), not
   * the parameter order, so reordering these binds swaps columns silently. A null status binds SQL
   * NULL rather than skipping the slot.
   */
  public override fun confirmMessageId(
    ownerId: Long,
    seqId: Long,
    messageId: Long,
    status: Int?,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfConfirmMessageId.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, seqId)
    _argIndex = 2
    if (status == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, status.toLong())
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, ownerId)
    // The outer finally returns the shared statement even when the transaction throws. Without
    // setTransactionSuccessful, endTransaction rolls the delete back.
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfConfirmMessageId.release(_stmt)
    }
  }

  public override fun delete(ownerId: Long, seqId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, seqId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt)
    }
  }

  public override fun deleteByRowId(rowId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByRowId.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, rowId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByRowId.release(_stmt)
    }
  }

  public override fun deleteByType(
    ownerId: Long,
    seqId: Long,
    type: Int,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByType.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, seqId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, (type).toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByType.release(_stmt)
    }
  }

  public override fun deleteMessageByMessageId(messageId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteMessageByMessageId.acquire()
    var _argIndex: Int = 1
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
      __preparedStmtOfDeleteMessageByMessageId.release(_stmt)
    }
  }

  public override fun deletePendingMessage(ownerId: Long, seqId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePendingMessage.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, seqId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeletePendingMessage.release(_stmt)
    }
  }

  /**
   * The first argument is a branch id, not an owner id as in the other deletes.
   */
  public override fun deletePendingMessages(branchId: Long, seqId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePendingMessages.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, branchId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, seqId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeletePendingMessages.release(_stmt)
    }
  }

  public override fun deleteReplies(messageId: Long): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReplies.acquire()
    var _argIndex: Int = 1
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
      __preparedStmtOfDeleteReplies.release(_stmt)
    }
  }

  /**
   * Bind order here is owner, user, branch; it must match the placeholders in the shared
   * statement's SQL.
   */
  public override fun deleteUserMessages(
    ownerId: Long,
    userId: Long,
    branchId: Long,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteUserMessages.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, userId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, branchId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteUserMessages.release(_stmt)
    }
  }

}
