package com.zenlevo.mercury.db

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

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
import cursorutil.CursorColumns
import dbquery.DbQueries
import java.util.concurrent.Callable
import sqlquery.QueryFactory

/**
 * Room DAO implementation that maps rows of the message table to Message objects by column name.
 * The database passed in is the one every query here runs against.
 */
class MessageDao_Impl(private val __db: RoomDatabase) : MessageDao {

  /**
   * Emits the message matching both ownerId and messageId, or null when no row matches. It emits
   * again whenever Room invalidates the message table.
   */
  override fun getLiveDataMessageByMessageId(ownerId: Long, messageId: Long): LiveData<Message?> {
    // Two placeholders: index 1 is owner_id and index 2 is message_id. The bind order below must
    // follow the order in the SQL text.
    val _statement: RoomSQLiteQuery = QueryFactory.create(2, "SELECT * FROM message WHERE owner_id = ? AND message_id = ?")
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, messageId)
    // The "message" entry is the table whose changes re-run the callable. Writes to other tables
    // never refresh this LiveData. The false flag means the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("message"), false, object : Callable<Message?> {
      // Hands the query back once the callable is collected.
      @Suppress("DEPRECATION")
      protected fun finalize() {
        // The bound statement is reused on every re-run of call(), so it is released only here and
        // never after a single query.
        _statement.release()
      }

      public override fun call(): Message? {
        val _cursor: Cursor = DbQueries.query(__db, _statement, false)
        try {
          // Columns are found by name rather than position, so the table's column order can change
          // without affecting this mapping.
          val _cursorIndexOfRowId: Int = CursorColumns.indexOf(_cursor, "row_id")
          val _cursorIndexOfOwnerId: Int = CursorColumns.indexOf(_cursor, "owner_id")
          val _cursorIndexOfUid: Int = CursorColumns.indexOf(_cursor, "uid")
          val _cursorIndexOfType: Int = CursorColumns.indexOf(_cursor, "type")
          val _cursorIndexOfThreadId: Int = CursorColumns.indexOf(_cursor, "thread_id")
          val _cursorIndexOfRefId: Int = CursorColumns.indexOf(_cursor, "ref_id")
          val _cursorIndexOfMessageId: Int = CursorColumns.indexOf(_cursor, "message_id")
          val _cursorIndexOfStatus: Int = CursorColumns.indexOf(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = CursorColumns.indexOf(_cursor, "created_time")
          val _cursorIndexOfContent: Int = CursorColumns.indexOf(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = CursorColumns.indexOf(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = CursorColumns.indexOf(_cursor, "author")
          val _cursorIndexOfMedia: Int = CursorColumns.indexOf(_cursor, "media")
          val _cursorIndexOfRole: Int = CursorColumns.indexOf(_cursor, "role")
          val _cursorIndexOfAsSummary: Int = CursorColumns.indexOf(_cursor, "as_summary")
          val _cursorIndexOfLocalMedia: Int = CursorColumns.indexOf(_cursor, "local_media")
          val _cursorIndexOfUserList: Int = CursorColumns.indexOf(_cursor, "user_list")
          val _cursorIndexOfReplyId: Int = CursorColumns.indexOf(_cursor, "reply_id")
          val _cursorIndexOfRef: Int = CursorColumns.indexOf(_cursor, "ref")
          val _cursorIndexOfExtensions: Int = CursorColumns.indexOf(_cursor, "extension")
          val _cursorIndexOfSeqId: Int = CursorColumns.indexOf(_cursor, "seq_id")
          val _cursorIndexOfDice: Int = CursorColumns.indexOf(_cursor, "dice")
          val _cursorIndexOfDiceSideId: Int = CursorColumns.indexOf(_cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor: Int = CursorColumns.indexOf(_cursor, "bubble_color")
          val _cursorIndexOfSticker: Int = CursorColumns.indexOf(_cursor, "sticker")
          val _cursorIndexOfChatAnnouncement: Int = CursorColumns.indexOf(_cursor, "chatAnnouncement")
          val _cursorIndexOfPoll: Int = CursorColumns.indexOf(_cursor, "poll")
          val _cursorIndexOfNft: Int = CursorColumns.indexOf(_cursor, "nft")
          val _cursorIndexOfMerch: Int = CursorColumns.indexOf(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = CursorColumns.indexOf(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = CursorColumns.indexOf(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = CursorColumns.indexOf(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = CursorColumns.indexOf(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = CursorColumns.indexOf(_cursor, "bubbleNftId")
          val _result: Message?
          if (_cursor.moveToFirst()) {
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
            val __tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfRichFormat)) {
              __tmpValue = null
            } else {
              __tmpValue = _cursor.getString(_cursorIndexOfRichFormat)
            }
            // A SQL NULL is passed to the converter as a Kotlin null rather than skipped, so each
            // converter decides what a missing JSON value becomes. The same pattern applies to
            // every JSON-backed column below.
            _tmpRichFormat = Converters.convertJsonToRichFormat(__tmpValue)
            val _tmpAuthor: User?
            val __tmpValue_1: String?
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              __tmpValue_1 = null
            } else {
              __tmpValue_1 = _cursor.getString(_cursorIndexOfAuthor)
            }
            // Both author and userTreasureOwner go through UserConverters.fromJson, so a change to
            // that converter affects both fields.
            _tmpAuthor = UserConverters.fromJson(__tmpValue_1)
            val _tmpMedia: Media?
            val __tmpValue_2: String?
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              __tmpValue_2 = null
            } else {
              __tmpValue_2 = _cursor.getString(_cursorIndexOfMedia)
            }
            _tmpMedia = Converters.convertJsonToMedia(__tmpValue_2)
            val _tmpRole: Role?
            val __tmpValue_3: String?
            if (_cursor.isNull(_cursorIndexOfRole)) {
              __tmpValue_3 = null
            } else {
              __tmpValue_3 = _cursor.getString(_cursorIndexOfRole)
            }
            _tmpRole = Converters.convertJsonToRole(__tmpValue_3)
            val _tmpAsSummary: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfAsSummary)
            // The flag is stored as an integer, and any non-zero value counts as true. For
            // example, 1 and 2 both give true, and only 0 gives false.
            _tmpAsSummary = _tmp != 0
            val _tmpLocalMedia: LocalMedia?
            val __tmpValue_4: String?
            if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
              __tmpValue_4 = null
            } else {
              __tmpValue_4 = _cursor.getString(_cursorIndexOfLocalMedia)
            }
            _tmpLocalMedia = Converters.convertJsonToLocalMedia(__tmpValue_4)
            val _tmpUserList: List<User>?
            val __tmpValue_5: String?
            if (_cursor.isNull(_cursorIndexOfUserList)) {
              __tmpValue_5 = null
            } else {
              __tmpValue_5 = _cursor.getString(_cursorIndexOfUserList)
            }
            _tmpUserList = Converters.convertJsonToUserList(__tmpValue_5)
            // reply_id keeps SQL NULL as a null Long. A plain getLong would not preserve the
            // difference between "no reply" and an id value.
            val _tmpReplyId: Long?
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null
            } else {
              _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
            }
            val _tmpRef: RtmMessage.Ref?
            val __tmpValue_6: String?
            if (_cursor.isNull(_cursorIndexOfRef)) {
              __tmpValue_6 = null
            } else {
              __tmpValue_6 = _cursor.getString(_cursorIndexOfRef)
            }
            _tmpRef = Converters.convertJsonToMessageRef(__tmpValue_6)
            val _tmpExtensions: RtmMessage.Extensions?
            val __tmpValue_7: String?
            if (_cursor.isNull(_cursorIndexOfExtensions)) {
              __tmpValue_7 = null
            } else {
              __tmpValue_7 = _cursor.getString(_cursorIndexOfExtensions)
            }
            _tmpExtensions = Converters.convertJsonToMessageExtension(__tmpValue_7)
            val _tmpSeqId: Long
            _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
            val _tmpDice: Dice?
            val __tmpValue_8: String?
            if (_cursor.isNull(_cursorIndexOfDice)) {
              __tmpValue_8 = null
            } else {
              __tmpValue_8 = _cursor.getString(_cursorIndexOfDice)
            }
            _tmpDice = Converters.convertJsonToDice(__tmpValue_8)
            // dice_side_id is nullable in the same way, while the dice object itself comes from
            // JSON.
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
            val __tmpValue_9: String?
            if (_cursor.isNull(_cursorIndexOfSticker)) {
              __tmpValue_9 = null
            } else {
              __tmpValue_9 = _cursor.getString(_cursorIndexOfSticker)
            }
            _tmpSticker = Converters.convertJsonToSticker(__tmpValue_9)
            val _tmpChatAnnouncement: Blog?
            val __tmpValue_10: String?
            if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
              __tmpValue_10 = null
            } else {
              __tmpValue_10 = _cursor.getString(_cursorIndexOfChatAnnouncement)
            }
            _tmpChatAnnouncement = Converters.convertJsonToBlog(__tmpValue_10)
            val _tmpPoll: Poll?
            val __tmpValue_11: String?
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              __tmpValue_11 = null
            } else {
              __tmpValue_11 = _cursor.getString(_cursorIndexOfPoll)
            }
            _tmpPoll = Converters.convertJsonToPoll(__tmpValue_11)
            val _tmpNft: NFT?
            val __tmpValue_12: String?
            if (_cursor.isNull(_cursorIndexOfNft)) {
              __tmpValue_12 = null
            } else {
              __tmpValue_12 = _cursor.getString(_cursorIndexOfNft)
            }
            _tmpNft = NftConverters.fromNFTJson(__tmpValue_12)
            val _tmpMerch: Merch?
            val __tmpValue_13: String?
            if (_cursor.isNull(_cursorIndexOfMerch)) {
              __tmpValue_13 = null
            } else {
              __tmpValue_13 = _cursor.getString(_cursorIndexOfMerch)
            }
            // merch is parsed with NftConverters.fromJson, while nft uses fromNFTJson on the line
            // above.
            _tmpMerch = NftConverters.fromJson(__tmpValue_13)
            val _tmpUserTreasureList: List<UserCollection>?
            val __tmpValue_14: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
              __tmpValue_14 = null
            } else {
              __tmpValue_14 = _cursor.getString(_cursorIndexOfUserTreasureList)
            }
            // userTreasureList is decoded as a whole list from one JSON string. The converter
            // decides what a NULL column yields.
            _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(__tmpValue_14)
            val _tmpUserTreasureOwner: User?
            val __tmpValue_15: String?
            if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
              __tmpValue_15 = null
            } else {
              __tmpValue_15 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
            }
            _tmpUserTreasureOwner = UserConverters.fromJson(__tmpValue_15)
            val _tmpBubbleMedia: Media?
            val __tmpValue_16: String?
            if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
              __tmpValue_16 = null
            } else {
              __tmpValue_16 = _cursor.getString(_cursorIndexOfBubbleMedia)
            }
            _tmpBubbleMedia = Converters.convertJsonToMedia(__tmpValue_16)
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
            // The arguments are positional and must match the Message constructor's parameter
            // order exactly. Swapping two values of the same type, such as threadId and refId,
            // would compile but store them in the wrong fields. A new column needs an index lookup
            // above, a read here and an argument in the matching position.
            _result = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtensions,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          } else {
            // With no matching row the LiveData emits null, not an error.
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed even when a converter throws partway through mapping the row.
          _cursor.close()
        }
      }
    })
  }
}
