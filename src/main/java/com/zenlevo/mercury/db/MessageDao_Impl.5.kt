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
import java.util.concurrent.Callable
import dbquery.DbQueryUtil
import cursorutil.CursorIndexes
import querypool.QueryPool

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class MessageDao_Impl(
  private val db: RoomDatabase
) : MessageDao {
  /**
   * Observes the newest message for one owner and thread. It emits null while the thread has no
   * rows and re-emits after any change to the message table.
   */
  override fun getLiveDataLastMessage(ownerId: Long, threadId: Long): LiveData<Message?> {
    // The secondary sort on message_id breaks ties between messages with the same created_time, so
    // LIMIT 1 always picks the same row rather than an arbitrary one of the tied messages.
    val _sql: String = "SELECT * from message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC, message_id DESC LIMIT 1"
    // The pool size of 2 must match the two "?" placeholders. Bind indices are 1-based, so ownerId
    // goes to 1 and threadId to 2.
    val _statement: RoomSQLiteQuery = QueryPool.acquire(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // Room re-runs the callable whenever the "message" table is invalidated, so any insert, update
    // or delete there triggers a fresh query and a new emission. The false flag means the query is
    // not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(arrayOf("message"), false, object :
        Callable<Message?> {
      // Releases the pooled statement once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }

      override fun call(): Message? {
        // The same bound statement is reused on every re-run, so call() must not release it. Only
        // the cursor is closed here; the statement lives as long as the callable.
        val _cursor: Cursor = DbQueryUtil.query(db, _statement, false)
        try {
          // Every column index is resolved by name once per query, before the single row is read.
          val _cursorIndexOfRowId: Int = CursorIndexes.getColumnIndex(_cursor, "row_id")
          val _cursorIndexOfOwnerId: Int = CursorIndexes.getColumnIndex(_cursor, "owner_id")
          val _cursorIndexOfUid: Int = CursorIndexes.getColumnIndex(_cursor, "uid")
          val _cursorIndexOfType: Int = CursorIndexes.getColumnIndex(_cursor, "type")
          val _cursorIndexOfThreadId: Int = CursorIndexes.getColumnIndex(_cursor, "thread_id")
          val _cursorIndexOfRefId: Int = CursorIndexes.getColumnIndex(_cursor, "ref_id")
          val _cursorIndexOfMessageId: Int = CursorIndexes.getColumnIndex(_cursor, "message_id")
          val _cursorIndexOfStatus: Int = CursorIndexes.getColumnIndex(_cursor, "status")
          val _cursorIndexOfCreatedTime: Int = CursorIndexes.getColumnIndex(_cursor, "created_time")
          val _cursorIndexOfContent: Int = CursorIndexes.getColumnIndex(_cursor, "content")
          val _cursorIndexOfRichFormat: Int = CursorIndexes.getColumnIndex(_cursor, "richFormat")
          val _cursorIndexOfAuthor: Int = CursorIndexes.getColumnIndex(_cursor, "author")
          val _cursorIndexOfMedia: Int = CursorIndexes.getColumnIndex(_cursor, "media")
          val _cursorIndexOfRole: Int = CursorIndexes.getColumnIndex(_cursor, "role")
          val _cursorIndexOfAsSummary: Int = CursorIndexes.getColumnIndex(_cursor, "as_summary")
          val _cursorIndexOfLocalMedia: Int = CursorIndexes.getColumnIndex(_cursor, "local_media")
          val _cursorIndexOfUserList: Int = CursorIndexes.getColumnIndex(_cursor, "user_list")
          val _cursorIndexOfReplyId: Int = CursorIndexes.getColumnIndex(_cursor, "reply_id")
          val _cursorIndexOfRef: Int = CursorIndexes.getColumnIndex(_cursor, "ref")
          val _cursorIndexOfExtension: Int = CursorIndexes.getColumnIndex(_cursor, "extension")
          val _cursorIndexOfSeqId: Int = CursorIndexes.getColumnIndex(_cursor, "seq_id")
          val _cursorIndexOfDice: Int = CursorIndexes.getColumnIndex(_cursor, "dice")
          val _cursorIndexOfDiceSideId: Int = CursorIndexes.getColumnIndex(_cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor: Int = CursorIndexes.getColumnIndex(_cursor, "bubble_color")
          val _cursorIndexOfSticker: Int = CursorIndexes.getColumnIndex(_cursor, "sticker")
          val _cursorIndexOfChatAnnouncement: Int = CursorIndexes.getColumnIndex(_cursor, "chatAnnouncement")
          val _cursorIndexOfPoll: Int = CursorIndexes.getColumnIndex(_cursor, "poll")
          val _cursorIndexOfNft: Int = CursorIndexes.getColumnIndex(_cursor, "nft")
          val _cursorIndexOfMerch: Int = CursorIndexes.getColumnIndex(_cursor, "merch")
          val _cursorIndexOfUserTreasureList: Int = CursorIndexes.getColumnIndex(_cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner: Int = CursorIndexes.getColumnIndex(_cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia: Int = CursorIndexes.getColumnIndex(_cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor: Int = CursorIndexes.getColumnIndex(_cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId: Int = CursorIndexes.getColumnIndex(_cursor, "bubbleNftId")
          val _result: Message?
          if (_cursor.moveToFirst()) {
            val _tmpRowId: Long
            // Columns read without an isNull check are mapped to non-null Kotlin types. A NULL
            // stored there would come back as 0 from the Android cursor, not as null.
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfRichFormat)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRichFormat)
            }
            // The converter receives null whenever the column is NULL, so every JSON-backed field
            // can reach it with a null input.
            _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp)
            val _tmpAuthor: User?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAuthor)
            }
            _tmpAuthor = UserConverters.fromJson(_tmp_1)
            val _tmpMedia: Media?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMedia)
            }
            _tmpMedia = Converters.convertJsonToMedia(_tmp_2)
            val _tmpRole: Role?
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
            // The flag is stored as an integer and any nonzero value counts as true. For example,
            // 1 or 2 gives true and 0 gives false.
            _tmpAsSummary = _tmp_4 != 0
            val _tmpLocalMedia: LocalMedia?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLocalMedia)
            }
            _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_5)
            val _tmpUserList: List<User>?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfUserList)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUserList)
            }
            _tmpUserList = Converters.convertJsonToUserList(_tmp_6)
            val _tmpReplyId: Long?
            if (_cursor.isNull(_cursorIndexOfReplyId)) {
              // replyId keeps NULL as null. Reading it with getLong alone would turn "no reply"
              // into 0.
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
              // diceSideId stays null when unset, so a missing side is not confused with side 0.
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
            val _tmpUserTreasureList: List<UserCollection>?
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
            _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_16)
            val _tmpBubbleMedia: Media?
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfBubbleMedia)
            }
            // bubbleMedia goes through the same JSON-to-Media converter as the media column, so
            // both fields share one format.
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
            // Arguments are positional and must follow the Message constructor order exactly. Many
            // neighbours share a type (several Long, several String? and Media?), so a swapped
            // pair still compiles and silently stores values in the wrong fields.
            _result = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed in finally, so a converter that throws on malformed JSON still
          // frees it before the exception reaches the LiveData.
          _cursor.close()
        }
      }
    })
  }

}
