package com.zenlevo.mercury.db

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

import querybuilder.PlaceholderAppender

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
import java.util.concurrent.Callable

import sqlite.SupportSQLiteStatement

import dbutil.DbQueryUtil.query

import cursorutil.TextBindingAdapter.getColumnIndexOrThrow

import querypool.QueryPool.acquire

@Suppress("CAST_NEVER_SUCCEEDS")
class MessageDao_Impl(
  private val __db: RoomDatabase
) : MessageDao {
  private val __insertionAdapterOfMessage: EntityInsertionAdapter<Message>

  private val __insertionAdapterOfReplyMessage: EntityInsertionAdapter<ReplyMessage>

  private val __preparedStmtOfUpdateLocalMessageStatusAndMedia: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLocalMessageStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLocalMessagePoll: SharedSQLiteStatement

  private val __preparedStmtOfUpdateLocalMessageStatusWithError: SharedSQLiteStatement

  private val __preparedStmtOfRecallMessage: SharedSQLiteStatement

  private val __preparedStmtOfSetMessageId: SharedSQLiteStatement

  init {

    // INSERT OR REPLACE deletes any row that clashes on a unique or primary key and inserts this
    // one in its place, so every column comes from the new ReplyMessage and none keep their old
    // values.
    __insertionAdapterOfReplyMessage = object : EntityInsertionAdapter<ReplyMessage>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `reply_message` (`message_id`,`thread_id`,`uid`,`type`,`created_time`,`content`,`richFormat`,`author`,`media`,`role`,`sticker`,`extension`,`bubble_color`,`chatAnnouncement`,`dice`,`dice_side_id`,`poll`,`nft`,`merch`,`userTreasureList`,`userTreasureOwner`,`bubbleMedia`,`bubbleTextColor`,`bubbleNftId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, value: ReplyMessage) {
        // Bind indices are 1-based and must follow the column order in createQuery; moving a
        // column in the SQL means renumbering every bind below it.
        statement.bindLong(1, value.messageId)
        statement.bindLong(2, value.threadId)
        statement.bindLong(3, value.uid)
        // Int columns are widened to Long because SQLite binds integers only through bindLong.
        statement.bindLong(4, value.type.toLong())
        statement.bindLong(5, value.createdTime)
        if (value.content == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.content)
        }
        // A converter may return null, and null goes in as SQL NULL so the read path can map it
        // back to a null property.
        val _tmpRichFormat: String? = Converters.convertRichFormatToJson(value.richFormat)
        if (_tmpRichFormat == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpRichFormat)
        }
        val _tmpAuthor: String? = UserConverters.toJson(value.author)
        if (_tmpAuthor == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpAuthor)
        }
        val _tmpMedia: String? = Converters.convertMediaToJson(value.media)
        if (_tmpMedia == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpMedia)
        }
        val _tmpRole: String? = Converters.convertRoleToJson(value.role)
        if (_tmpRole == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpRole)
        }
        val _tmpSticker: String? = Converters.convertStickerToJson(value.sticker)
        if (_tmpSticker == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpSticker)
        }
        val _tmpExtension: String? = Converters.convertMessageExtensionToJson(value.extension)
        if (_tmpExtension == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpExtension)
        }
        if (value.bubbleColor == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, value.bubbleColor)
        }
        val _tmpChatAnnouncement: String? = Converters.convertBlogToJson(value.chatAnnouncement)
        if (_tmpChatAnnouncement == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpChatAnnouncement)
        }
        val _tmpDice: String? = Converters.convertDiceToJson(value.dice)
        if (_tmpDice == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpDice)
        }
        if (value.diceSideId == null) {
          statement.bindNull(16)
        } else {
          // diceSideId is an Int? in the model but binds as a 64-bit integer; the read path
          // narrows it back with getInt.
          statement.bindLong(16, value.diceSideId.toLong())
        }
        val _tmpPoll: String? = Converters.convertPollToJson(value.poll)
        if (_tmpPoll == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpPoll)
        }
        val _tmpNft: String? = NftConverters.toNFTJson(value.nft)
        if (_tmpNft == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpNft)
        }
        val _tmpMerch: String? = NftConverters.toJson(value.merch)
        if (_tmpMerch == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpMerch)
        }
        val _tmpUserTreasureList: String? = ListMyTreasureConverters.toUserCollectionJson(value.userTreasureList)
        if (_tmpUserTreasureList == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmpUserTreasureList)
        }
        val _tmpUserTreasureOwner: String? = UserConverters.toJson(value.userTreasureOwner)
        if (_tmpUserTreasureOwner == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpUserTreasureOwner)
        }
        val _tmpBubbleMedia: String? = Converters.convertMediaToJson(value.bubbleMedia)
        if (_tmpBubbleMedia == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpBubbleMedia)
        }
        if (value.bubbleTextColor == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, value.bubbleTextColor)
        }
        if (value.bubbleNftId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, value.bubbleNftId)
        }
      }
    }
    // Each SharedSQLiteStatement is compiled once and reused; callers must acquire it and release
    // it after use.
    this.__preparedStmtOfUpdateLocalMessageStatusAndMedia = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE message SET status = ?, localMedia = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateLocalMessageStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE message SET status = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateLocalMessagePoll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE message SET poll = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateLocalMessageStatusWithError = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE message SET status = ?, error = ?, extension = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfRecallMessage = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Recall keeps the row and sets status to 1, clearing only content, media and richFormat;
        // sticker, poll and the other JSON columns stay as they were.
        val _query: String = "UPDATE message SET status = 1, content = NULL, media = NULL, richFormat = NULL WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfSetMessageId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // This rewrites the row's id itself and resets status to 0; if no row has the old id,
        // nothing changes.
        val _query: String = "UPDATE message SET id = ?, seq_id = ?, status = 0 WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * The LiveData runs call() again each time the reply_message table is invalidated, so the same
   * bound query is re-run for the observer's lifetime.
   */
  public override fun getReplyMessageById(id: Long): LiveData<ReplyMessage?> {
    val _sql: String = "SELECT * FROM reply_message WHERE message_id = ?"
    // The query takes exactly one argument, the message_id bound at index 1.
    val _statement: RoomSQLiteQuery = acquire(1,
        _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    return __db.invalidationTracker.createLiveData(arrayOf("reply_message"), false, object : Callable<ReplyMessage?> {
      @Suppress("DEPRECATION")
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): ReplyMessage? {
        // The false argument means no CancellationSignal is passed.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are looked up by name for each run, and getColumnIndexOrThrow throws if
          // the table lacks a column, so a schema change surfaces here instead of as misread data.
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(_cursor, "thread_id")
          val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = getColumnIndexOrThrow(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(_cursor, "author")
          val _cursorIndexOfMedia: Int = getColumnIndexOrThrow(_cursor, "media")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "role")
          val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
          val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
          val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
          val _cursorIndexOfChatAnnouncement: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
          val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
          val _cursorIndexOfDiceSideId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
          val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
          val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
          val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
          val _result: ReplyMessage?
          if (_cursor.moveToFirst()) {
            val _tmpMessageId: Long
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
            val _tmpThreadId: Long
            _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpCreatedTime: Long
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
            val _tmpContent: String?
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
            }
            val _tmpRichFormat: String?
            if (_cursor.isNull(_cursorIndexOfRichFormat)) {
              _tmpRichFormat = null
            } else {
              _tmpRichFormat = _cursor.getString(_cursorIndexOfRichFormat)
            }
            // The converter also receives null when the column is NULL.
            val _tmpConverted: RichFormat? = Converters.convertJsonToRichFormat(_tmpRichFormat)
            val _tmpAuthor: String?
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
            }
            val _tmpConverted_1: User? = UserConverters.fromJson(_tmpAuthor)
            val _tmpMedia: String?
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmpMedia = null
            } else {
              _tmpMedia = _cursor.getString(_cursorIndexOfMedia)
            }
            val _tmpConverted_2: Media? = Converters.convertJsonToMedia(_tmpMedia)
            val _tmpRole: String?
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole)
            }
            val _tmpConverted_3: Role? = Converters.convertJsonToRole(_tmpRole)
            val _tmpSticker: String?
            if (_cursor.isNull(_cursorIndexOfSticker)) {
              _tmpSticker = null
            } else {
              _tmpSticker = _cursor.getString(_cursorIndexOfSticker)
            }
            val _tmpConverted_4: Sticker? = Converters.convertJsonToSticker(_tmpSticker)
            val _tmpExtension: String?
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension)
            }
            val _tmpConverted_5: RtmMessage.Extensions? = Converters.convertJsonToMessageExtension(_tmpExtension)
            val _tmpBubbleColor: String?
            if (_cursor.isNull(_cursorIndexOfBubbleColor)) {
              _tmpBubbleColor = null
            } else {
              _tmpBubbleColor = _cursor.getString(_cursorIndexOfBubbleColor)
            }
            val _tmpChatAnnouncement: String?
            if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
              _tmpChatAnnouncement = null
            } else {
              _tmpChatAnnouncement = _cursor.getString(_cursorIndexOfChatAnnouncement)
            }
            val _tmpConverted_6: Blog? = Converters.convertJsonToBlog(_tmpChatAnnouncement)
            val _tmpDice: String?
            if (_cursor.isNull(_cursorIndexOfDice)) {
              _tmpDice = null
            } else {
              _tmpDice = _cursor.getString(_cursorIndexOfDice)
            }
            val _tmpConverted_7: Dice? = Converters.convertJsonToDice(_tmpDice)
            val _tmpDiceSideId: Int?
            if (_cursor.isNull(_cursorIndexOfDiceSideId)) {
              _tmpDiceSideId = null
            } else {
              _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceSideId)
            }
            val _tmpPoll: String?
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmpPoll = null
            } else {
              _tmpPoll = _cursor.getString(_cursorIndexOfPoll)
            }
            val _tmpConverted_8: Poll? = Converters.convertJsonToPoll(_tmpPoll)
            val _tmpNft: String?
            if (_cursor.isNull(_cursorIndexOfNft)) {
              _tmpNft = null
            } else {
              _tmpNft = _cursor.getString(_cursorIndexOfNft)
            }
            val _tmpConverted_9: NFT? = NftConverters.fromNFTJson(_tmpNft)
            val _tmpMerch: String?
            if (_cursor.isNull(_cursorIndexOfMerch)) {
              _tmpMerch = null
            } else {
              _tmpMerch = _cursor.getString(_cursorIndexOfMerch)
            }
            val _tmpConverted_10: Merch? = NftConverters.fromJson(_tmpMerch)
            val _tmpUserTreasureList: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
              _tmpUserTreasureList = null
            } else {
              _tmpUserTreasureList = _cursor.getString(_cursorIndexOfUserTreasureList)
            }
            val _tmpConverted_11: List<UserCollection>? = ListMyTreasureConverters.fromUserCollectionJson(_tmpUserTreasureList)
            val _tmpUserTreasureOwner: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
              _tmpUserTreasureOwner = null
            } else {
              _tmpUserTreasureOwner = _cursor.getString(_cursorIndexOfUserTreasureOwner)
            }
            val _tmpConverted_12: User? = UserConverters.fromJson(_tmpUserTreasureOwner)
            val _tmpBubbleMedia: String?
            if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
              _tmpBubbleMedia = null
            } else {
              _tmpBubbleMedia = _cursor.getString(_cursorIndexOfBubbleMedia)
            }
            val _tmpConverted_13: Media? = Converters.convertJsonToMedia(_tmpBubbleMedia)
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
            // Argument order must match the ReplyMessage constructor, which has the same order as
            // the insert's column list.
            _result = ReplyMessage(_tmpMessageId,_tmpThreadId,_tmpUid,_tmpType,_tmpCreatedTime,_tmpContent,_tmpConverted,_tmpConverted_1,_tmpConverted_2,_tmpConverted_3,_tmpConverted_4,_tmpConverted_5,_tmpBubbleColor,_tmpConverted_6,_tmpConverted_7,_tmpDiceSideId,_tmpConverted_8,_tmpConverted_9,_tmpConverted_10,_tmpConverted_11,_tmpConverted_12,_tmpConverted_13,_tmpBubbleTextColor,_tmpBubbleNftId)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed even if a converter throws while reading.
          _cursor.close()
        }
      }
    })
  }

  public override fun insert(messages: List<Message>): List<Long> {
    // Blocking DAO calls must not run inside a coroutine-based Room transaction, and Room throws
    // here instead of risking a deadlock.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The returned row ids follow the order of the input list.
      val _result: List<Long> = __insertionAdapterOfMessage.insertAndReturnIdsList(messages)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      // endTransaction in finally rolls the insert back if setTransactionSuccessful was not
      // reached, for example when binding or a converter throws.
      __db.endTransaction()
    }
  }

  public override fun insertMessage(message: Message): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfMessage.insertAndReturnId(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertReplies(replies: List<ReplyMessage>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The whole list is written in one transaction, so either all replies are stored or none
      // are.
      __insertionAdapterOfReplyMessage.insert(replies)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertReply(reply: ReplyMessage) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfReplyMessage.insert(reply)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun recallMessage(id: Long) {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired and bound before the transaction opens; the outer finally returns
    // it to the shared slot even if the update throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfRecallMessage.acquire()
    _stmt.bindLong(1, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfRecallMessage.release(_stmt)
    }
  }

  public override fun setMessageId(oldId: Long, newId: Long, seqId: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetMessageId.acquire()
    // The new id binds at index 1 and the old id at index 3, matching "SET id = ?, seq_id = ? ...
    // WHERE id = ?".
    _stmt.bindLong(1, newId)
    _stmt.bindLong(2, seqId)
    _stmt.bindLong(3, oldId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetMessageId.release(_stmt)
    }
  }

  /**
   * The SQL depends on how many seq ids there are, so it is built and compiled on each call
   * instead of being shared.
   */
  public override fun uniqueMessageBySeqIds(ownerId: Long, threadId: Long, seqIds: List<Long>) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    // The delete is limited to rows with the given owner and thread, so matching seq ids in other
    // threads are kept.
    _stringBuilder.append("DELETE FROM message WHERE owner_id = ? AND thread_id = ? AND seq_id IN (")
    // one placeholder per seq id
    PlaceholderAppender.appendPlaceholders(seqIds.size, _stringBuilder)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    _stmt.bindLong(1, ownerId)
    _stmt.bindLong(2, threadId)
    // Indices 1 and 2 hold ownerId and threadId, so the seq ids start at 3; for example, three seq
    // ids bind at 3, 4 and 5, in list order.
    var _argIndex: Int = 3
    for (_item: Long in seqIds) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Only the DELETE runs inside the transaction, so a failure there leaves the table unchanged.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun updateLocalMessagePoll(id: Long, poll: Poll?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalMessagePoll.acquire()
    // A null poll, or a null result from the converter, clears the poll column to NULL.
    val _tmpPoll: String? = Converters.convertPollToJson(poll)
    if (_tmpPoll == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, _tmpPoll)
    }
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalMessagePoll.release(_stmt)
    }
  }

  public override fun updateLocalMessageStatus(id: Long, status: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalMessageStatus.acquire()
    // The status Int is widened to Long for binding.
    _stmt.bindLong(1, status.toLong())
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalMessageStatus.release(_stmt)
    }
  }

  public override fun updateLocalMessageStatusAndMedia(id: Long, status: Int, media: Media?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalMessageStatusAndMedia.acquire()
    _stmt.bindLong(1, status.toLong())
    // A null media writes NULL into localMedia, clearing any previous local media.
    val _tmpMedia: String? = Converters.convertMediaToJson(media)
    if (_tmpMedia == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindString(2, _tmpMedia)
    }
    _stmt.bindLong(3, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalMessageStatusAndMedia.release(_stmt)
    }
  }

  public override fun updateLocalMessageStatusWithError(id: Long, status: Int, error: Int, extension: RtmMessage.Extensions?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalMessageStatusWithError.acquire()
    _stmt.bindLong(1, status.toLong())
    // Status and error are both Ints widened to Long, and their order must match "status = ?,
    // error = ?".
    _stmt.bindLong(2, error.toLong())
    // A null extension writes NULL and replaces any stored extension; the old value is not merged.
    val _tmpExtension: String? = Converters.convertMessageExtensionToJson(extension)
    if (_tmpExtension == null) {
      _stmt.bindNull(3)
    } else {
      _stmt.bindString(3, _tmpExtension)
    }
    _stmt.bindLong(4, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateLocalMessageStatusWithError.release(_stmt)
    }
  }

}
