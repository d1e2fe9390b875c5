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
import dbutil.DbQueryUtil
import cursorutil.TextBindingAdapter
import roomquery.QueryPool

@Suppress("ktlint")
public class MessageDao_Impl(
  __db: RoomDatabase
) : MessageDao {
  private val __db: RoomDatabase = __db

  // Loads the message with the given owner id and sequence id, or null if there is none.
  public override fun getMessageBySeqId(ownerId: Long, seqId: Long): Message? {
    val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND seq_id = ?"
    // The count 2 must equal the number of ? placeholders in _sql; the statement is released in
    // the finally block below.
    val _statement: RoomSQLiteQuery = QueryPool.acquire(2, _sql)
    // Bind indices are 1-based and follow placeholder order: 1 is owner_id and 2 is seq_id.
    // Swapping them would silently query the wrong message.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, seqId)
    // Room's check that this blocking read is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbQueryUtil.query(__db, _statement, false)
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // of SELECT * does not matter. Names are matched as stored, and some differ from the field
      // they fill, such as "extension" for Expand and "chatAnnouncement" for Blog.
      val _cursorIndexOfRowId: Int = TextBindingAdapter.columnIndexOf(_cursor, "row_id")
      val _cursorIndexOfOwnerId: Int = TextBindingAdapter.columnIndexOf(_cursor, "owner_id")
      val _cursorIndexOfUId: Int = TextBindingAdapter.columnIndexOf(_cursor, "uid")
      val _cursorIndexOfType: Int = TextBindingAdapter.columnIndexOf(_cursor, "type")
      val _cursorIndexOfThreadId: Int = TextBindingAdapter.columnIndexOf(_cursor, "thread_id")
      val _cursorIndexOfRefId: Int = TextBindingAdapter.columnIndexOf(_cursor, "ref_id")
      val _cursorIndexOfMessageId: Int = TextBindingAdapter.columnIndexOf(_cursor, "message_id")
      val _cursorIndexOfStatus: Int = TextBindingAdapter.columnIndexOf(_cursor, "status")
      val _cursorIndexOfCreatedTime: Int = TextBindingAdapter.columnIndexOf(_cursor, "created_time")
      val _cursorIndexOfContent: Int = TextBindingAdapter.columnIndexOf(_cursor, "content")
      val _cursorIndexOfRichFormat: Int = TextBindingAdapter.columnIndexOf(_cursor, "richFormat")
      val _cursorIndexOfAuthor: Int = TextBindingAdapter.columnIndexOf(_cursor, "author")
      val _cursorIndexOfMedia: Int = TextBindingAdapter.columnIndexOf(_cursor, "media")
      val _cursorIndexOfRole: Int = TextBindingAdapter.columnIndexOf(_cursor, "role")
      val _cursorIndexOfAsSummary: Int = TextBindingAdapter.columnIndexOf(_cursor, "as_summary")
      val _cursorIndexOfLocalMedia: Int = TextBindingAdapter.columnIndexOf(_cursor, "local_media")
      val _cursorIndexOfUserList: Int = TextBindingAdapter.columnIndexOf(_cursor, "user_list")
      val _cursorIndexOfReplyId: Int = TextBindingAdapter.columnIndexOf(_cursor, "reply_id")
      val _cursorIndexOfRef: Int = TextBindingAdapter.columnIndexOf(_cursor, "ref")
      val _cursorIndexOfExpand: Int = TextBindingAdapter.columnIndexOf(_cursor, "extension")
      val _cursorIndexOfSeqId: Int = TextBindingAdapter.columnIndexOf(_cursor, "seq_id")
      val _cursorIndexOfDice: Int = TextBindingAdapter.columnIndexOf(_cursor, "dice")
      val _cursorIndexOfDiceSideId: Int = TextBindingAdapter.columnIndexOf(_cursor, "dice_side_id")
      val _cursorIndexOfBubbleColor: Int = TextBindingAdapter.columnIndexOf(_cursor, "bubble_color")
      val _cursorIndexOfSticker: Int = TextBindingAdapter.columnIndexOf(_cursor, "sticker")
      val _cursorIndexOfBlog: Int = TextBindingAdapter.columnIndexOf(_cursor, "chatAnnouncement")
      val _cursorIndexOfPoll: Int = TextBindingAdapter.columnIndexOf(_cursor, "poll")
      val _cursorIndexOfNft: Int = TextBindingAdapter.columnIndexOf(_cursor, "nft")
      val _cursorIndexOfMerch: Int = TextBindingAdapter.columnIndexOf(_cursor, "merch")
      val _cursorIndexOfUserTreasureList: Int = TextBindingAdapter.columnIndexOf(_cursor, "userTreasureList")
      val _cursorIndexOfUserTreasureOwner: Int = TextBindingAdapter.columnIndexOf(_cursor, "userTreasureOwner")
      val _cursorIndexOfBubbleMedia: Int = TextBindingAdapter.columnIndexOf(_cursor, "bubbleMedia")
      val _cursorIndexOfBubbleTextColor: Int = TextBindingAdapter.columnIndexOf(_cursor, "bubbleTextColor")
      val _cursorIndexOfBubbleNftId: Int = TextBindingAdapter.columnIndexOf(_cursor, "bubbleNftId")
      val _result: Message?
      if (_cursor.moveToFirst()) {
        val _tmpRowId: Long
        // These columns fill non-null fields and are read without an isNull check.
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId)
        val _tmpOwnerId: Long
        _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId)
        val _tmpUId: Long
        _tmpUId = _cursor.getLong(_cursorIndexOfUId)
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
        val _tmpRichFormat: String?
        if (_cursor.isNull(_cursorIndexOfRichFormat)) {
          _tmpRichFormat = null
        } else {
          _tmpRichFormat = _cursor.getString(_cursorIndexOfRichFormat)
        }
        // The raw text may be null here, and the converter decides what a null or unparsable value
        // becomes.
        val _tmp: RichFormat? = Converters.convertJsonToRichFormat(_tmpRichFormat)
        val _tmpAuthor: String?
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
        }
        // The same converter is used for author and userTreasureOwner, so both columns must hold
        // the same JSON shape.
        val _tmp_1: User? = UserConverters.fromJson(_tmpAuthor)
        val _tmpMedia: String?
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmpMedia = null
        } else {
          _tmpMedia = _cursor.getString(_cursorIndexOfMedia)
        }
        // Media and bubbleMedia share this converter and must use the same stored format.
        val _tmp_2: Media? = Converters.convertJsonToMedia(_tmpMedia)
        val _tmpRole: String?
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole)
        }
        val _tmp_3: Role? = Converters.convertJsonToRole(_tmpRole)
        val _tmpAsSummary: Boolean
        val _tmp_4: Int
        // The Boolean is stored as an integer, and any nonzero value means true: 0 gives false,
        // while 1 or 2 give true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfAsSummary)
        _tmpAsSummary = _tmp_4 != 0
        val _tmpLocalMedia: String?
        if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
          _tmpLocalMedia = null
        } else {
          _tmpLocalMedia = _cursor.getString(_cursorIndexOfLocalMedia)
        }
        val _tmp_5: LocalMedia? = Converters.convertJsonToLocalMedia(_tmpLocalMedia)
        val _tmpUserList: String?
        if (_cursor.isNull(_cursorIndexOfUserList)) {
          _tmpUserList = null
        } else {
          _tmpUserList = _cursor.getString(_cursorIndexOfUserList)
        }
        val _tmp_6: List<User>? = Converters.convertJsonToUserList(_tmpUserList)
        // Reply id is kept nullable so that a missing reply stays distinct from an id of 0.
        val _tmpReplyId: Long?
        if (_cursor.isNull(_cursorIndexOfReplyId)) {
          _tmpReplyId = null
        } else {
          _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
        }
        val _tmpRef: String?
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef)
        }
        val _tmp_7: RtmMessage.Ref? = Converters.convertJsonToMessageRef(_tmpRef)
        val _tmpExpand: String?
        if (_cursor.isNull(_cursorIndexOfExpand)) {
          _tmpExpand = null
        } else {
          _tmpExpand = _cursor.getString(_cursorIndexOfExpand)
        }
        val _tmp_8: RtmMessage.Extensions? = Converters.convertJsonToMessageExtension(_tmpExpand)
        val _tmpSeqId: Long
        _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
        val _tmpDice: String?
        if (_cursor.isNull(_cursorIndexOfDice)) {
          _tmpDice = null
        } else {
          _tmpDice = _cursor.getString(_cursorIndexOfDice)
        }
        val _tmp_9: Dice? = Converters.convertJsonToDice(_tmpDice)
        // Dice side id is kept nullable so that NULL is not read as side 0.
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
        val _tmpSticker: String?
        if (_cursor.isNull(_cursorIndexOfSticker)) {
          _tmpSticker = null
        } else {
          _tmpSticker = _cursor.getString(_cursorIndexOfSticker)
        }
        val _tmp_10: Sticker? = Converters.convertJsonToSticker(_tmpSticker)
        val _tmpBlog: String?
        if (_cursor.isNull(_cursorIndexOfBlog)) {
          _tmpBlog = null
        } else {
          _tmpBlog = _cursor.getString(_cursorIndexOfBlog)
        }
        val _tmp_11: Blog? = Converters.convertJsonToBlog(_tmpBlog)
        val _tmpPoll: String?
        if (_cursor.isNull(_cursorIndexOfPoll)) {
          _tmpPoll = null
        } else {
          _tmpPoll = _cursor.getString(_cursorIndexOfPoll)
        }
        val _tmp_12: Poll? = Converters.convertJsonToPoll(_tmpPoll)
        val _tmpNft: String?
        if (_cursor.isNull(_cursorIndexOfNft)) {
          _tmpNft = null
        } else {
          _tmpNft = _cursor.getString(_cursorIndexOfNft)
        }
        // NFT and Merch both go through NftConverters but use different methods, so each column
        // needs its own format.
        val _tmp_13: NFT? = NftConverters.fromNFTJson(_tmpNft)
        val _tmpMerch: String?
        if (_cursor.isNull(_cursorIndexOfMerch)) {
          _tmpMerch = null
        } else {
          _tmpMerch = _cursor.getString(_cursorIndexOfMerch)
        }
        val _tmp_14: Merch? = NftConverters.fromJson(_tmpMerch)
        val _tmpUserTreasureList: String?
        if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
          _tmpUserTreasureList = null
        } else {
          _tmpUserTreasureList = _cursor.getString(_cursorIndexOfUserTreasureList)
        }
        // An empty or null treasure list comes back as whatever fromUserCollectionJson returns for
        // that input.
        val _tmp_15: List<UserCollection>? =
            ListMyTreasureConverters.fromUserCollectionJson(_tmpUserTreasureList)
        val _tmpUserTreasureOwner: String?
        if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
          _tmpUserTreasureOwner = null
        } else {
          _tmpUserTreasureOwner = _cursor.getString(_cursorIndexOfUserTreasureOwner)
        }
        val _tmp_16: User? = UserConverters.fromJson(_tmpUserTreasureOwner)
        val _tmpBubbleMedia: String?
        if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
          _tmpBubbleMedia = null
        } else {
          _tmpBubbleMedia = _cursor.getString(_cursorIndexOfBubbleMedia)
        }
        val _tmp_17: Media? = Converters.convertJsonToMedia(_tmpBubbleMedia)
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
        // Arguments are positional and must follow the Message constructor order exactly; adding a
        // column means inserting its value at the matching position. _tmp_4 is not passed because
        // it is only the raw integer behind _tmpAsSummary.
        _result =
            Message(_tmpRowId,_tmpOwnerId,_tmpUId,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmp,_tmp_1,_tmp_2,_tmp_3,_tmpAsSummary,_tmp_5,_tmp_6,_tmpReplyId,_tmp_7,_tmp_8,_tmpSeqId,_tmp_9,_tmpDiceSideId,_tmpBubbleColor,_tmp_10,_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_17,_tmpBubbleTextColor,_tmpBubbleNftId)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Released after the cursor is closed, and the statement must not be used after this.
      _statement.release()
    }
  }
}
