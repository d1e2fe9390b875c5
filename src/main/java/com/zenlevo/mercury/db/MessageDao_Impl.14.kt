package com.zenlevo.mercury.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercurymodel.Media

/**
 * Every update runs one shared, precompiled statement inside its own transaction and returns it to
 * its SharedSQLiteStatement holder afterwards, so a later call can reuse it.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SENSELESS_COMPARISON", "LocalVariableName")
public class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase

  private val __preparedStmtOfUpdateReplyType: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLocalReplyMessagePoll: SharedSQLiteStatement

  private val __preparedStmtOfUpdateRemoteMessageStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMessageType: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMessageBubbleColor: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMessagePrettyBubble: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMessageBubble: SharedSQLiteStatement

  private val __preparedStmtOfUpdateReplyMessageBubbleColor: SharedSQLiteStatement

  private val __preparedStmtOfUpdateReplyMessagePrettyBubble: SharedSQLiteStatement

  private val __preparedStmtOfUpdateReplyMessageBubble: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__preparedStmtOfUpdateReplyType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "Update Message Set reply = ? where id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateLocalReplyMessagePoll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // sent is reset to 0 in the same statement, so local_poll and sent always change together.
        val _query: String = "Update Message Set local_poll = ?, sent = 0 where id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateRemoteMessageStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "Update Message Set remote_status = ? where id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateMessageType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "Update Message Set type = ? where id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateMessageBubbleColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The OR branch also colors every message whose thread_originator matches and whose
        // bubble_color is still NULL. Messages that already have a color keep it. For example,
        // color "red" on id 7 with originator 3 sets row 7 and any uncolored row in thread 3.
        val _query: String =
            "Update Message Set bubble_color = ? where id = ? OR (thread_originator = ? AND bubble_color IS NULL)"
        return _query
      }
    }
    this.__preparedStmtOfUpdateMessagePrettyBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "Update Message Set media = ?, bubble = ?, pretty_bubble_id = ? where id = ? OR (thread_originator = ? AND pretty_bubble_id IS NULL)"
        return _query
      }
    }
    this.__preparedStmtOfUpdateMessageBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "Update Message Set media = ?, bubble = ?, pretty_bubble = ?, sent = ? where id = ? AND sent != 2 AND thread_originator is not null OR (thread_originator = ? AND sent != 2)"
        return _query
      }
    }
    this.__preparedStmtOfUpdateReplyMessageBubbleColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Only the one row that is both in the thread and has the id is changed. Other uncolored
        // rows in the thread are not filled in.
        val _query: String = "Update Message Set bubble_color = ? where thread_originator = ? AND id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateReplyMessagePrettyBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "Update Message Set media = ?, bubble = ?, pretty_bubble_id = ? where (thread_originator = ? AND type = 4 AND id = ?) OR (thread_originator = ? AND pretty_bubble_id IS NULL)"
        return _query
      }
    }
    this.__preparedStmtOfUpdateReplyMessageBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "Update Message Set media = ?, bubble = ?, pretty_bubble = ?, sent = ? where thread_originator = ? AND id = ? OR (thread_originator = ? AND sent != 2)"
        return _query
      }
    }
  }

  public override fun updateReplyType(threadOriginator: Long, reply: Int): Unit {
    // This is a blocking call. Room rejects it when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyType.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, reply.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadOriginator)
    try {
      // endTransaction commits only if setTransactionSuccessful ran. An exception from
      // executeUpdateDelete skips that call, and the update is rolled back.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // This runs in finally, so the shared statement goes back to its holder even when the update
      // throws.
      __preparedStmtOfUpdateReplyType.release(_stmt)
    }
  }

  public override fun updateLocalReplyMessagePoll(threadOriginator: Long, poll: Poll?): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalReplyMessagePoll.acquire()
    var _argIndex: Int = 1
    // A null poll, or a null result from the converter, is stored as SQL NULL in local_poll.
    val _tmp: String? = Converters.convertPollToJson(poll)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadOriginator)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalReplyMessagePoll.release(_stmt)
    }
  }

  public override fun updateRemoteMessageStatus(id: Long, remoteStatus: Int): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRemoteMessageStatus.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, remoteStatus.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateRemoteMessageStatus.release(_stmt)
    }
  }

  public override fun updateMessageType(id: Long, type: Int): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageType.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, type.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMessageType.release(_stmt)
    }
  }

  public override fun updateMessageBubbleColor(
    messageId: Long,
    threadOriginatorId: Long,
    bubbleColor: String,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageBubbleColor.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, bubbleColor)
    _argIndex = 2
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 3
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 4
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
      __preparedStmtOfUpdateMessageBubbleColor.release(_stmt)
    }
  }

  public override fun updateMessagePrettyBubble(
    messageId: Long,
    threadOriginatorId: Long,
    media: Media?,
    bubble: String,
    prettyBubbleId: Long,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessagePrettyBubble.acquire()
    var _argIndex: Int = 1
    // A null media, or a null conversion, clears the media column instead of keeping the old
    // value.
    val _tmp: String? = Converters.convertMediaToJson(media)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, bubble)
    _argIndex = 3
    _stmt.bindLong(_argIndex, prettyBubbleId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 5
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 6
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
      __preparedStmtOfUpdateMessagePrettyBubble.release(_stmt)
    }
  }

  public override fun updateMessageBubble(
    messageId: Long,
    threadOriginatorId: Long,
    senderId: Long,
    media: Media?,
    bubble: String?,
    prettyBubble: String?,
    sent: Long?,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageBubble.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = Converters.convertMediaToJson(media)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    if (bubble == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, bubble)
    }
    _argIndex = 3
    if (prettyBubble == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, prettyBubble)
    }
    _argIndex = 4
    // A null sent writes NULL. That row then no longer matches any sent != 2 condition in these
    // bubble queries.
    if (sent == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, sent)
    }
    _argIndex = 5
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 6
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 7
    _stmt.bindLong(_argIndex, senderId)
    _argIndex = 8
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 9
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 10
    _stmt.bindLong(_argIndex, senderId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMessageBubble.release(_stmt)
    }
  }

  public override fun updateReplyMessageBubbleColor(
    messageId: Long,
    threadOriginatorId: Long,
    bubbleColor: String,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessageBubbleColor.acquire()
    var _argIndex: Int = 1
    // Bind order follows the placeholders: color, then thread_originator, then id.
    _stmt.bindString(_argIndex, bubbleColor)
    _argIndex = 2
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 3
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
      __preparedStmtOfUpdateReplyMessageBubbleColor.release(_stmt)
    }
  }

  public override fun updateReplyMessagePrettyBubble(
    messageId: Long,
    threadOriginatorId: Long,
    media: Media?,
    bubble: String,
    prettyBubbleId: Long,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessagePrettyBubble.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = Converters.convertMediaToJson(media)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, bubble)
    _argIndex = 3
    _stmt.bindLong(_argIndex, prettyBubbleId)
    _argIndex = 4
    _stmt.bindLong(_argIndex, threadOriginatorId)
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
      __preparedStmtOfUpdateReplyMessagePrettyBubble.release(_stmt)
    }
  }

  public override fun updateReplyMessageBubble(
    messageId: Long,
    threadOriginatorId: Long,
    senderId: Long,
    media: Media?,
    bubble: String?,
    prettyBubble: String?,
    sent: Long?,
  ): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessageBubble.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = Converters.convertMediaToJson(media)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    if (bubble == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, bubble)
    }
    _argIndex = 3
    if (prettyBubble == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, prettyBubble)
    }
    _argIndex = 4
    if (sent == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, sent)
    }
    _argIndex = 5
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 6
    _stmt.bindLong(_argIndex, senderId)
    _argIndex = 7
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 8
    _stmt.bindLong(_argIndex, threadOriginatorId)
    _argIndex = 9
    _stmt.bindLong(_argIndex, senderId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateReplyMessageBubble.release(_stmt)
    }
  }
}
