package com.zenlevo.mercury.db

import android.database.Cursor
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
import dbquery.DbQueryUtil
import cursorindex.TextBindingAdapter
import querypool.StatementPool

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase = __db

  /**
   * Looks up one message by both owner and message id. Returns null when no row matches.
   */
  override fun getMessageByMessageId(ownId: Long, messageId: Long): Message? {
    val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND message_id = ?"
    val _statement: RoomSQLiteQuery = StatementPool.acquire(2, _sql)
    // SQLite bind positions start at 1. Position 1 is owner_id and position 2 is message_id,
    // matching the placeholders in order.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownId)
    _argIndex = 2
    _statement.bindLong(_argIndex, messageId)
    // This read blocks the calling thread. Room checks that it is not issued from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbQueryUtil.query(__db, _statement, false)
    try {
      // Each column's position is looked up by name once, before any row is read. Because of this,
      // the column order produced by SELECT * has no effect on the mapping.
      val _cursorIndexOfRowId: Int = TextBindingAdapter.columnIndex(_cursor, "row_id")
      val _cursorIndexOfOwnerId: Int = TextBindingAdapter.columnIndex(_cursor, "owner_id")
      val _cursorIndexOfUid: Int = TextBindingAdapter.columnIndex(_cursor, "uid")
      val _cursorIndexOfType: Int = TextBindingAdapter.columnIndex(_cursor, "type")
      val _cursorIndexOfThreadId: Int = TextBindingAdapter.columnIndex(_cursor, "thread_id")
      val _cursorIndexOfRefId: Int = TextBindingAdapter.columnIndex(_cursor, "ref_id")
      val _cursorIndexOfMessageId: Int = TextBindingAdapter.columnIndex(_cursor, "message_id")
      val _cursorIndexOfStatus: Int = TextBindingAdapter.columnIndex(_cursor, "status")
      val _cursorIndexOfCreatedTime: Int = TextBindingAdapter.columnIndex(_cursor, "created_time")
      val _cursorIndexOfContent: Int = TextBindingAdapter.columnIndex(_cursor, "content")
      val _cursorIndexOfRichFormat: Int = TextBindingAdapter.columnIndex(_cursor, "richFormat")
      val _cursorIndexOfAuthor: Int = TextBindingAdapter.columnIndex(_cursor, "author")
      val _cursorIndexOfMedia: Int = TextBindingAdapter.columnIndex(_cursor, "media")
      val _cursorIndexOfRole: Int = TextBindingAdapter.columnIndex(_cursor, "role")
      val _cursorIndexOfAsSummary: Int = TextBindingAdapter.columnIndex(_cursor, "as_summary")
      val _cursorIndexOfLocalMedia: Int = TextBindingAdapter.columnIndex(_cursor, "local_media")
      val _cursorIndexOfUserList: Int = TextBindingAdapter.columnIndex(_cursor, "user_list")
      val _cursorIndexOfReplyId: Int = TextBindingAdapter.columnIndex(_cursor, "reply_id")
      val _cursorIndexOfRef: Int = TextBindingAdapter.columnIndex(_cursor, "ref")
      val _cursorIndexOfExtension: Int = TextBindingAdapter.columnIndex(_cursor, "extension")
      val _cursorIndexOfSeqId: Int = TextBindingAdapter.columnIndex(_cursor, "seq_id")
      val _cursorIndexOfDice: Int = TextBindingAdapter.columnIndex(_cursor, "dice")
      val _cursorIndexOfDiceSideId: Int = TextBindingAdapter.columnIndex(_cursor, "dice_side_id")
      val _cursorIndexOfBubbleColor: Int = TextBindingAdapter.columnIndex(_cursor, "bubble_color")
      val _cursorIndexOfSticker: Int = TextBindingAdapter.columnIndex(_cursor, "sticker")
      val _cursorIndexOfChatAnnouncement: Int = TextBindingAdapter.columnIndex(_cursor, "chatAnnouncement")
      val _cursorIndexOfPoll: Int = TextBindingAdapter.columnIndex(_cursor, "poll")
      val _cursorIndexOfNft: Int = TextBindingAdapter.columnIndex(_cursor, "nft")
      val _cursorIndexOfMerch: Int = TextBindingAdapter.columnIndex(_cursor, "merch")
      val _cursorIndexOfUserTreasureList: Int = TextBindingAdapter.columnIndex(_cursor, "userTreasureList")
      val _cursorIndexOfUserTreasureOwner: Int = TextBindingAdapter.columnIndex(_cursor, "userTreasureOwner")
      val _cursorIndexOfBubbleMedia: Int = TextBindingAdapter.columnIndex(_cursor, "bubbleMedia")
      val _cursorIndexOfBubbleTextColor: Int = TextBindingAdapter.columnIndex(_cursor, "bubbleTextColor")
      val _cursorIndexOfBubbleNftId: Int = TextBindingAdapter.columnIndex(_cursor, "bubbleNftId")
      val _result: Message?
      if (_cursor.moveToFirst()) {
        // The Long and Int columns up to created_time are read with no null check, so they rely on
        // the row always holding a value there.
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
        // SQL NULL is passed to the converter as a null String. The result is stored in a non-null
        // RichFormat, so a NULL column still yields a value. The same holds for author, media,
        // role and user_list below.
        val _tmpRichFormat: RichFormat
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfRichFormat)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRichFormat)
        }
        _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp)
        val _tmpAuthor: User
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAuthor)
        }
        _tmpAuthor = UserConverters.fromJson(_tmp_1)
        val _tmpMedia: Media
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedia)
        }
        _tmpMedia = Converters.convertJsonToMedia(_tmp_2)
        val _tmpRole: Role
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRole)
        }
        _tmpRole = Converters.convertJsonToRole(_tmp_3)
        val _tmpAsSummary: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfAsSummary)
        // Any non-zero integer counts as true. For example, 1 and 2 both give true and only 0
        // gives false.
        _tmpAsSummary = _tmp_4 != 0
        val _tmpLocalMedia: LocalMedia?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLocalMedia)
        }
        _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_5)
        val _tmpUserList: List<User>
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfUserList)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUserList)
        }
        _tmpUserList = Converters.convertJsonToUserList(_tmp_6)
        // A NULL reply_id stays null rather than reading as 0, so "no reply" remains distinct from
        // an id of 0. dice_side_id and bubbleNftId follow the same rule.
        val _tmpReplyId: Long?
        if (_cursor.isNull(_cursorIndexOfReplyId)) {
          _tmpReplyId = null
        } else {
          _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
        }
        val _tmpRef: RtmMessage.Ref?
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRef)
        }
        _tmpRef = Converters.convertJsonToMessageRef(_tmp_7)
        val _tmpExtension: RtmMessage.Extensions?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfExtension)
        }
        _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_8)
        val _tmpSeqId: Long
        _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
        val _tmpDice: Dice?
        val _tmp_9: String?
        if (_cursor.isNull(_cursorIndexOfDice)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDice)
        }
        _tmpDice = Converters.convertJsonToDice(_tmp_9)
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
        val _tmp_10: String?
        if (_cursor.isNull(_cursorIndexOfSticker)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSticker)
        }
        _tmpSticker = Converters.convertJsonToSticker(_tmp_10)
        val _tmpChatAnnouncement: Blog?
        val _tmp_11: String?
        if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfChatAnnouncement)
        }
        _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_11)
        val _tmpPoll: Poll?
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfPoll)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPoll)
        }
        _tmpPoll = Converters.convertJsonToPoll(_tmp_12)
        val _tmpNft: NFT?
        val _tmp_13: String?
        if (_cursor.isNull(_cursorIndexOfNft)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfNft)
        }
        _tmpNft = NftConverters.fromNFTJson(_tmp_13)
        val _tmpMerch: Merch?
        val _tmp_14: String?
        if (_cursor.isNull(_cursorIndexOfMerch)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfMerch)
        }
        _tmpMerch = NftConverters.fromJson(_tmp_14)
        val _tmpUserTreasureList: List<UserCollection>
        val _tmp_15: String?
        if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfUserTreasureList)
        }
        _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(_tmp_15)
        val _tmpUserTreasureOwner: User?
        val _tmp_16: String?
        if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
        }
        // This is the same converter used for author, but here the result is kept nullable. A NULL
        // userTreasureOwner may therefore map differently from a NULL author.
        _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_16)
        val _tmpBubbleMedia: Media?
        val _tmp_17: String?
        if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBubbleMedia)
        }
        // This is the same converter as media, but bubbleMedia is kept as Media?, whereas media is
        // stored non-null.
        _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_17)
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
        // Arguments are passed by position, so their order must match the Message constructor's
        // parameter order exactly. Many neighbours share a type (Long, Int, String?), so swapping
        // two of them still compiles but silently puts values in the wrong fields.
        _result = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)      } else {
        _result = null
      }
      return _result
    } finally {
      // This runs on every path, including a converter throwing partway through. The cursor is
      // closed before the statement is released, so the statement is not given up while its
      // results are still being read.
      _cursor.close()
      _statement.release()
    }
  }

}
