package com.zenlevo.mercury.db

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Dice
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.UserCollection
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User

import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Room-backed MessageDao. The four update statements are compiled once and shared. Every acquire()
 * must be paired with release(), or later callers cannot reuse the statement.
 */
@Suppress("UNCHECKED_CAST")
public class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase

  private val __preparedStmtOfUpdateReplyMessageBubbleColor: SharedSQLiteStatement

  private val __preparedStmtOfUpdateReplyMessagePrettyBubble: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMessageBubbleColor: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMessagePrettyBubble: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__preparedStmtOfUpdateReplyMessageBubbleColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "update message set bubble_color=? where message_id=?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateReplyMessagePrettyBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "update message set bubbleMedia=?,bubble_color=?,bubbleNftId=? where message_id=?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateMessageBubbleColor = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches with AND: a row is updated only when its own message_id and its ref's message_id
        // both equal the bound value. Both parameters get the same messageId.
        val _query: String = "update message set bubble_color=? where message_id=? and ref->>'message_id'=?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateMessagePrettyBubble = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches with OR: the message itself and every row whose ref JSON has a message_id equal
        // to the bound id. One call restyles the original and all replies quoting it.
        val _query: String = "update message set bubbleMedia=?,bubble_color=?,bubbleNftId=? where message_id=? or ref->>'message_id'=?"
        return _query
      }
    }
  }

  public override fun getLiveDataLastMessage(
    ownerId: Long,
    threadId: Long,
    pagingCount: Int,
  ): LiveData<List<Message>> {
    // Newest first. message_id breaks ties so rows with equal created_time keep a stable order
    // between reruns. In SQLite, LIMIT 0 yields an empty list and a negative LIMIT means no limit.
    val _sql: String = "SELECT * from message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC, message_id DESC LIMIT ?"
    // The 3 must equal the number of placeholders in _sql. Indices are 1-based, in the order they
    // appear.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    _argIndex = 3
    _statement.bindLong(_argIndex, pagingCount.toLong())
    // Observes the "message" table. Any committed write to it makes Room rerun call() and push a
    // fresh list. The false flag means the read does not run inside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("message"), false, object : Callable<List<Message>?> {
      // Returns the pooled query once the callable is no longer reachable
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<Message>? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // SELECT * is resolved by name, so every column below must exist in the table. A missing
          // one throws IllegalArgumentException when the query runs.
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "row_id")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
          val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
          val _cursorIndexOfAsSummary: Int = getColumnIndexOrThrow(_cursor, "as_summary")
          val _cursorIndexOfLocalMedia: Int = getColumnIndexOrThrow(_cursor, "local_media")
          val _cursorIndexOfUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
          val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
          val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
          val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
          val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
          val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
          val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
          val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
          val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
          val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
          val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
          val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
          // Sized to the row count up front. An empty result returns an empty list, never null.
          val _result: MutableList<Message> = ArrayList<Message>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Message
            val _tmpRowId: Long
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
            val _tmpOwnerId: Long
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpThreadId: Long
            _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
            val _tmpRefId: Long
            _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
            val _tmpMessageId: Long
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpCreatedTime: Long
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRichFormat: RichFormat?
            _tmpRichFormat = Converters.convertJsonToRichFormat((if (_cursor.isNull(_cursorIndexOfRichFormat)) null else _cursor.getString(_cursorIndexOfRichFormat)))
            val _tmpAuthor: User?
            _tmpAuthor = UserConverters.fromJson((if (_cursor.isNull(_cursorIndexOfAuthor)) null else _cursor.getString(_cursorIndexOfAuthor)))
            val _tmpMedia: Media?
            _tmpMedia = Converters.convertJsonToMedia((if (_cursor.isNull(_cursorIndexOfMedia)) null else _cursor.getString(_cursorIndexOfMedia)))
            val _tmpRole: Role?
            _tmpRole = Converters.convertJsonToRole((if (_cursor.isNull(_cursorIndexOfRole)) null else _cursor.getString(_cursorIndexOfRole)))
            val _tmpAsSummary: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAsSummary)
            // Stored as an integer. Any nonzero value reads as true.
            _tmpAsSummary = _tmp != 0
            val _tmpLocalMedia: LocalMedia?
            _tmpLocalMedia = Converters.convertJsonToLocalMedia((if (_cursor.isNull(_cursorIndexOfLocalMedia)) null else _cursor.getString(_cursorIndexOfLocalMedia)))
            val _tmpUserList: List<User>?
            _tmpUserList = Converters.convertJsonToUserList((if (_cursor.isNull(_cursorIndexOfUserList)) null else _cursor.getString(_cursorIndexOfUserList)))
            val _tmpReplyId: Long?
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null
            } else {
              _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
            }
            val _tmpRef: RtmMessage.Ref?
            _tmpRef = Converters.convertJsonToMessageRef((if (_cursor.isNull(_cursorIndexOfRef)) null else _cursor.getString(_cursorIndexOfRef)))
            val _tmpExtension: RtmMessage.Extensions?
            _tmpExtension = Converters.convertJsonToMessageExtension((if (_cursor.isNull(_cursorIndexOfExtension)) null else _cursor.getString(_cursorIndexOfExtension)))
            val _tmpSeqId: Long
            _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
            val _tmpDice: Dice?
            _tmpDice = Converters.convertJsonToDice((if (_cursor.isNull(_cursorIndexOfDice)) null else _cursor.getString(_cursorIndexOfDice)))
            val _tmpDiceSideId: Int?
            if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
              _tmpDiceSideId = null
            } else {
              _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
            }
            val _tmpBubbleColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
              _tmpBubbleColor = null
            } else {
              _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
            }
            val _tmpSticker: Sticker?
            _tmpSticker = Converters.convertJsonToSticker((if (_cursor.isNull(_cursorIndexOfSticker)) null else _cursor.getString(_cursorIndexOfSticker)))
            val _tmpChatAnnouncement: Blog?
            _tmpChatAnnouncement = Converters.convertJsonToBlog((if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) null else _cursor.getString(_cursorIndexOfChatAnnouncement)))
            val _tmpPoll: Poll?
            _tmpPoll = Converters.convertJsonToPoll((if (_cursor.isNull(_cursorIndexOfPoll)) null else _cursor.getString(_cursorIndexOfPoll)))
            val _tmpNft: NFT?
            _tmpNft = NftConverters.fromNFTJson((if (_cursor.isNull(_cursorIndexOfNft)) null else _cursor.getString(_cursorIndexOfNft)))
            val _tmpMerch: Merch?
            _tmpMerch = NftConverters.fromJson((if (_cursor.isNull(_cursorIndexOfMerch)) null else _cursor.getString(_cursorIndexOfMerch)))
            val _tmpUserTreasureList: List<UserCollection>?
            _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson((if (_cursor.isNull(_cursorIndexOfUserTreasureList)) null else _cursor.getString(_cursorIndexOfUserTreasureList)))
            val _tmpUserTreasureOwner: User?
            _tmpUserTreasureOwner = UserConverters.fromJson((if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) null else _cursor.getString(_cursorIndexOfUserTreasureOwner)))
            val _tmpBubbleMedia: Media?
            _tmpBubbleMedia = Converters.convertJsonToMedia((if (_cursor.isNull(_cursorIndexOfBubbleMedia)) null else _cursor.getString(_cursorIndexOfBubbleMedia)))
            val _tmpBubbleTextColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
              _tmpBubbleTextColor = null
            } else {
              _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
            }
            val _tmpBubbleNftId: Long?
            if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
              _tmpBubbleNftId = null
            } else {
              _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
            }
            // Arguments are positional and must follow Message's constructor parameter order
            // exactly. Reordering columns or parameters silently swaps same-typed fields.
            _item = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override fun updateReplyMessageBubbleColor(messageId: Long, bubbleStyle: String) {
    // Throws if called from inside a suspending Room transaction on this thread, where this
    // blocking write would not join that transaction.
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessageBubbleColor.acquire()
    var _argIndex: Int = 1
    // Binding order follows the placeholders: bubble_color is 1 and message_id is 2.
    _stmt.bindString(_argIndex, bubbleStyle)
    _argIndex = 2
    _stmt.bindLong(_argIndex, messageId)
    try {
      // The write runs in its own transaction. When it ends, the invalidation tracker sees the
      // change to message and refreshes observing LiveData.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The outer finally returns the statement even if beginTransaction or the update throws.
      __preparedStmtOfUpdateReplyMessageBubbleColor.release(_stmt)
    }
  }

  public override fun updateMessageBubbleColor(messageId: Long, bubbleStyle: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageBubbleColor.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, bubbleStyle)
    _argIndex = 2
    _stmt.bindLong(_argIndex, messageId)
    // The same id fills both the message_id and ref->>'message_id' placeholders.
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
      __preparedStmtOfUpdateMessageBubbleColor.release(_stmt)
    }
  }

  public override fun updateReplyMessagePrettyBubble(
    messageId: Long,
    bubbleMedia: Media,
    bubbleStyle: String,
    bubbleNftId: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReplyMessagePrettyBubble.acquire()
    var _argIndex: Int = 1
    // Media is stored as JSON text. If the converter returns null, bubbleMedia is set to SQL NULL,
    // which clears any previous bubble media.
    val _tmp: String? = Converters.convertMediaToJson(bubbleMedia)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, bubbleStyle)
    _argIndex = 3
    // bubbleNftId is always bound as a number, so this update never writes NULL to it.
    _stmt.bindLong(_argIndex, bubbleNftId)
    _argIndex = 4
    // The target id goes last, matching the WHERE placeholder after the three SET values.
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

  public override fun updateMessagePrettyBubble(
    messageId: Long,
    bubbleMedia: Media,
    bubbleStyle: String,
    bubbleNftId: Long,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessagePrettyBubble.acquire()
    var _argIndex: Int = 1
    // Same serialization as the reply variant. A null conversion clears bubbleMedia on every
    // matched row.
    val _tmp: String? = Converters.convertMediaToJson(bubbleMedia)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, bubbleStyle)
    _argIndex = 3
    _stmt.bindLong(_argIndex, bubbleNftId)
    _argIndex = 4
    // Placeholders 4 and 5 both take messageId: the row itself and rows whose ref points at it.
    _stmt.bindLong(_argIndex, messageId)
    _argIndex = 5
    // If no row matches either condition, executeUpdateDelete changes nothing and the call returns
    // normally.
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

  private fun rethrow(thrown: Throwable): RuntimeException = throw thrown
}
