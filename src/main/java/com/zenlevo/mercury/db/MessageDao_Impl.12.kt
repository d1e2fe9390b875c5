package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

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

/**
 * Room DAO for the message table; every read and bind here must match the table's column names and
 * the Message constructor.
 */
public class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns this owner's rows whose status is 4, in whatever order SQLite yields them; no rows
   * gives an empty list.
   */
  public override fun getPendingMessageList(owner_id: Long): List<Message> {
    val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND status = 4"
    // The statement comes from a shared pool, is sized for one bind argument, and must be released
    // in the finally below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // Bind positions are 1-based, so the single "?" is position 1.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, owner_id)
    // This call blocks, so it fails fast if a coroutine transaction is active here, where a
    // blocking call could otherwise deadlock.
    __db.assertNotSuspendingTransaction()
    // The whole read runs in one transaction so every row comes from one consistent database
    // state.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false)
      try {
        // Column positions are looked up once by name before the loop; a missing or renamed column
        // throws here rather than on each row.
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
        // Capacity is taken from the row count, so zero rows gives an empty list with no growth.
        val _result: MutableList<Message> = ArrayList<Message>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: Message
          val _tmpRowId: Long
          // Columns read without an isNull check are treated as non-null; a NULL stored there
          // would come back as 0.
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
          val _tmpUid: Long
          _tmpUid = _cursor.getLong(_cursorIndexOfUid)
          val _tmpType: Int
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfType)
          _tmpType = _tmp
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId)
          val _tmpRefId: Long
          _tmpRefId = _cursor.getLong(_cursorIndexOfRefId)
          val _tmpMessageId: Long
          _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
          val _tmpStatus: Int
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfStatus)
          _tmpStatus = _tmp_1
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
          val _tmpContent: String?
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent)
          }
          val _tmpRichFormat: RichFormat?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfRichFormat)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfRichFormat)
          }
          _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp_2)
          val _tmpAuthor: User?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfAuthor)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfAuthor)
          }
          _tmpAuthor = UserConverters.fromJson(_tmp_3)
          val _tmpMedia: Media?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfMedia)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfMedia)
          }
          _tmpMedia = Converters.convertJsonToMedia(_tmp_4)
          val _tmpRole: Role?
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfRole)
          }
          _tmpRole = Converters.convertJsonToRole(_tmp_5)
          val _tmpAsSummary: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfAsSummary)
          // The flag is stored as an integer: 0 gives false, and 1 or any other nonzero value
          // gives true.
          _tmpAsSummary = _tmp_6 != 0
          val _tmpLocalMedia: LocalMedia?
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfLocalMedia)
          }
          _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_7)
          val _tmpUserList: List<User>?
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfUserList)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfUserList)
          }
          _tmpUserList = Converters.convertJsonToUserList(_tmp_8)
          val _tmpReplyId: Long?
          if (_cursor.isNull(_cursorIndexOfReplyId)) {
            // reply_id, dice_side_id and bubbleNftId are nullable, so NULL stays distinct from 0.
            _tmpReplyId = null
          } else {
            _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
          }
          val _tmpRef: RtmMessage.Ref?
          val _tmp_9: String?
          if (_cursor.isNull(_cursorIndexOfRef)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfRef)
          }
          _tmpRef = Converters.convertJsonToMessageRef(_tmp_9)
          val _tmpExtension: RtmMessage.Extensions?
          val _tmp_10: String?
          if (_cursor.isNull(_cursorIndexOfExtension)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfExtension)
          }
          _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_10)
          val _tmpSeqId: Long
          _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
          val _tmpDice: Dice?
          val _tmp_11: String?
          if (_cursor.isNull(_cursorIndexOfDice)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfDice)
          }
          _tmpDice = Converters.convertJsonToDice(_tmp_11)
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
          val _tmp_12: String?
          if (_cursor.isNull(_cursorIndexOfSticker)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfSticker)
          }
          _tmpSticker = Converters.convertJsonToSticker(_tmp_12)
          val _tmpChatAnnouncement: Blog?
          val _tmp_13: String?
          if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfChatAnnouncement)
          }
          _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_13)
          val _tmpPoll: Poll?
          val _tmp_14: String?
          if (_cursor.isNull(_cursorIndexOfPoll)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfPoll)
          }
          _tmpPoll = Converters.convertJsonToPoll(_tmp_14)
          val _tmpNft: NFT?
          val _tmp_15: String?
          if (_cursor.isNull(_cursorIndexOfNft)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfNft)
          }
          _tmpNft = NftConverters.fromNFTJson(_tmp_15)
          val _tmpMerch: Merch?
          val _tmp_16: String?
          if (_cursor.isNull(_cursorIndexOfMerch)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfMerch)
          }
          _tmpMerch = NftConverters.fromJson(_tmp_16)
          val _tmpUserTreasureList: List<UserCollection>?
          val _tmp_17: String?
          if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfUserTreasureList)
          }
          _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(_tmp_17)
          val _tmpUserTreasureOwner: User?
          val _tmp_18: String?
          if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
          }
          _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_18)
          val _tmpBubbleMedia: Media?
          val _tmp_19: String?
          if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfBubbleMedia)
          }
          _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_19)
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
          // Arguments are positional and must follow the Message constructor's parameter order. A
          // new column needs its index lookup, its read and its argument all in matching
          // positions.
          _item = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          _result.add(_item)
        }
        // The transaction is marked successful only after every row has been mapped. If a
        // converter throws, this line is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor is closed and the statement returned to the pool before the transaction ends,
        // on both the success and the exception paths.
        _cursor.close()
        _statement.release()
      }
    } finally {
      // Runs on every path, so the transaction never stays open after this method returns or
      // throws.
      __db.endTransaction()
    }
  }
}
