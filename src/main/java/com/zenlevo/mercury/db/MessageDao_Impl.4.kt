package com.zenlevo.mercury.db

import collection.LongSparseMap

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

import cursorutil.CursorColumns
import dbquery.QueryRunner
import querypool.QueryPool

import java.util.ArrayList

/**
 * Data access for message rows, each loaded with its reply message and its reactions.
 */
class MessageDao_Impl : MessageDao {
  private val __db: RoomDatabase

  /**
   * Returns the newest message for this owner and thread by created_time, or null when no row
   * matches. The message and its related rows are all read inside one transaction, so they come
   * from the same state of the database.
   */
  override fun getLatestMessage(ownerId: Long, threadId: Long): MessageEntry? {
    val _sql: String =
        "SELECT * from message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC LIMIT 1"
    // The pool statement is sized for two arguments. Bind indexes are 1-based and follow the order
    // of the placeholders in the SQL.
    val _statement: RoomSQLiteQuery = QueryPool.acquire(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // This is a blocking read. The check runs before the transaction opens, so it fails early if
    // called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    // The transaction covers the main query and both relationship fetches, so a reply or reaction
    // written between them cannot be half seen.
    __db.beginTransaction()
    try {
      val _cursor: Cursor = QueryRunner.query(__db, _statement, true)
      try {
        // Columns are looked up by name because the query uses SELECT *, so the code does not
        // depend on table column order.
        val _cursorIndexOfRowId: Int = CursorColumns.getColumnIndex(_cursor, "row_id")
        val _cursorIndexOfOwnerId: Int = CursorColumns.getColumnIndex(_cursor, "owner_id")
        val _cursorIndexOfUid: Int = CursorColumns.getColumnIndex(_cursor, "uid")
        val _cursorIndexOfType: Int = CursorColumns.getColumnIndex(_cursor, "type")
        val _cursorIndexOfThreadId: Int = CursorColumns.getColumnIndex(_cursor, "thread_id")
        val _cursorIndexOfRefId: Int = CursorColumns.getColumnIndex(_cursor, "ref_id")
        val _cursorIndexOfMessageId: Int = CursorColumns.getColumnIndex(_cursor, "message_id")
        val _cursorIndexOfStatus: Int = CursorColumns.getColumnIndex(_cursor, "status")
        val _cursorIndexOfCreatedTime: Int = CursorColumns.getColumnIndex(_cursor, "created_time")
        val _cursorIndexOfContent: Int = CursorColumns.getColumnIndex(_cursor, "content")
        val _cursorIndexOfRichFormat: Int = CursorColumns.getColumnIndex(_cursor, "richFormat")
        val _cursorIndexOfAuthor: Int = CursorColumns.getColumnIndex(_cursor, "author")
        val _cursorIndexOfMedia: Int = CursorColumns.getColumnIndex(_cursor, "media")
        val _cursorIndexOfRole: Int = CursorColumns.getColumnIndex(_cursor, "role")
        val _cursorIndexOfAsSummary: Int = CursorColumns.getColumnIndex(_cursor, "as_summary")
        val _cursorIndexOfLocalMedia: Int = CursorColumns.getColumnIndex(_cursor, "local_media")
        val _cursorIndexOfUserList: Int = CursorColumns.getColumnIndex(_cursor, "user_list")
        val _cursorIndexOfReplyId: Int = CursorColumns.getColumnIndex(_cursor, "reply_id")
        val _cursorIndexOfRef: Int = CursorColumns.getColumnIndex(_cursor, "ref")
        val _cursorIndexOfExtension: Int = CursorColumns.getColumnIndex(_cursor, "extension")
        val _cursorIndexOfSeqId: Int = CursorColumns.getColumnIndex(_cursor, "seq_id")
        val _cursorIndexOfDice: Int = CursorColumns.getColumnIndex(_cursor, "dice")
        val _cursorIndexOfDiceSideId: Int = CursorColumns.getColumnIndex(_cursor, "dice_side_id")
        val _cursorIndexOfBubbleColor: Int = CursorColumns.getColumnIndex(_cursor, "bubble_color")
        val _cursorIndexOfSticker: Int = CursorColumns.getColumnIndex(_cursor, "sticker")
        val _cursorIndexOfChatAnnouncement: Int = CursorColumns.getColumnIndex(_cursor, "chatAnnouncement")
        val _cursorIndexOfPoll: Int = CursorColumns.getColumnIndex(_cursor, "poll")
        val _cursorIndexOfNft: Int = CursorColumns.getColumnIndex(_cursor, "nft")
        val _cursorIndexOfMerch: Int = CursorColumns.getColumnIndex(_cursor, "merch")
        val _cursorIndexOfUserTreasureList: Int = CursorColumns.getColumnIndex(_cursor, "userTreasureList")
        val _cursorIndexOfUserTreasureOwner: Int = CursorColumns.getColumnIndex(_cursor, "userTreasureOwner")
        val _cursorIndexOfBubbleMedia: Int = CursorColumns.getColumnIndex(_cursor, "bubbleMedia")
        val _cursorIndexOfBubbleTextColor: Int = CursorColumns.getColumnIndex(_cursor, "bubbleTextColor")
        val _cursorIndexOfBubbleNftId: Int = CursorColumns.getColumnIndex(_cursor, "bubbleNftId")
        // These maps are keyed by reply_id and by message_id. Their values stay empty until the
        // fetch calls fill them.
        val _collectionReplyMessage: LongSparseMap<ReplyMessage>
        _collectionReplyMessage = LongSparseMap<ReplyMessage>()
        val _collectionReaction: LongSparseMap<java.util.ArrayList<Reaction>>
        _collectionReaction = LongSparseMap<java.util.ArrayList<Reaction>>()
        // Collect the keys of the related reply messages and reactions before fetching them.
        while (_cursor.moveToNext()) {
          // reply_id is nullable, and null means the message replies to nothing. In that case no
          // key is added, so nothing is fetched for it.
          val _tmpKey: Long?
          if (_cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpKey = null
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfReplyId)
          }
          if (_tmpKey != null) {
            // The null is a placeholder, and the reply fetch replaces it. A key left null reads
            // back as no reply.
            _collectionReplyMessage.put(_tmpKey, null)
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfMessageId)
          // The guard keeps a single list per message_id, so repeated ids share one list instead
          // of overwriting it.
          if (!_collectionReaction.containsKey(_tmpKey_1)) {
            _collectionReaction.put(_tmpKey_1, java.util.ArrayList<Reaction>())
          }
        }
        // Rewinds the cursor after the key pass. The row is read again below with moveToFirst.
        _cursor.moveToPosition(-1)
        // Both fetches must run after every key is collected and before any entry is built,
        // because entries read from these maps.
        __fetchRelationshipreplyMessageAscomZenlevoMercuryDbReplyMessage(_collectionReplyMessage)
        __fetchRelationshipreactionAscomZenlevoMercuryDbReaction(_collectionReaction)
        val _result: MessageEntry?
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
          val _tmpRichFormat: String?
          if (_cursor.isNull(_cursorIndexOfRichFormat)) {
            _tmpRichFormat = null
          } else {
            _tmpRichFormat = _cursor.getString(_cursorIndexOfRichFormat)
          }
          // Every JSON converter receives null when its column is SQL NULL, not an empty string.
          val _tmpRichFormat_1: RichFormat? = Converters.convertJsonToRichFormat(_tmpRichFormat)
          val _tmpAuthor: String?
          if (_cursor.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
          }
          val _tmpAuthor_1: User? = UserConverters.fromJson(_tmpAuthor)
          val _tmpMedia: String?
          if (_cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null
          } else {
            _tmpMedia = _cursor.getString(_cursorIndexOfMedia)
          }
          val _tmpMedia_1: Media? = Converters.convertJsonToMedia(_tmpMedia)
          val _tmpRole: String?
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole)
          }
          val _tmpRole_1: Role? = Converters.convertJsonToRole(_tmpRole)
          val _tmpAsSummary: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfAsSummary)
          // Booleans are stored as integers, and any nonzero value is true. For example, 1 gives
          // true and 0 gives false.
          _tmpAsSummary = _tmp != 0
          val _tmpLocalMedia: String?
          if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
            _tmpLocalMedia = null
          } else {
            _tmpLocalMedia = _cursor.getString(_cursorIndexOfLocalMedia)
          }
          val _tmpLocalMedia_1: LocalMedia? =
              Converters.convertJsonToLocalMedia(_tmpLocalMedia)
          val _tmpUserList: String?
          if (_cursor.isNull(_cursorIndexOfUserList)) {
            _tmpUserList = null
          } else {
            _tmpUserList = _cursor.getString(_cursorIndexOfUserList)
          }
          val _tmpUserList_1: List<User>? = Converters.convertJsonToUserList(_tmpUserList)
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
          val _tmpRef_1: RtmMessage.Ref? =
              Converters.convertJsonToMessageRef(_tmpRef)
          val _tmpExtension: String?
          if (_cursor.isNull(_cursorIndexOfExtension)) {
            _tmpExtension = null
          } else {
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension)
          }
          val _tmpExtension_1: RtmMessage.Extensions? =
              Converters.convertJsonToMessageExtension(_tmpExtension)
          val _tmpSeqId: Long
          _tmpSeqId = _cursor.getLong(_cursorIndexOfSeqId)
          val _tmpDice: String?
          if (_cursor.isNull(_cursorIndexOfDice)) {
            _tmpDice = null
          } else {
            _tmpDice = _cursor.getString(_cursorIndexOfDice)
          }
          val _tmpDice_1: Dice? = Converters.convertJsonToDice(_tmpDice)
          // dice_side_id stays nullable, so a missing side is kept distinct from side 0.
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
          val _tmpSticker_1: Sticker? = Converters.convertJsonToSticker(_tmpSticker)
          val _tmpChatAnnouncement: String?
          if (_cursor.isNull(_cursorIndexOfChatAnnouncement)) {
            _tmpChatAnnouncement = null
          } else {
            _tmpChatAnnouncement = _cursor.getString(_cursorIndexOfChatAnnouncement)
          }
          val _tmpChatAnnouncement_1: Blog? =
              Converters.convertJsonToBlog(_tmpChatAnnouncement)
          val _tmpPoll: String?
          if (_cursor.isNull(_cursorIndexOfPoll)) {
            _tmpPoll = null
          } else {
            _tmpPoll = _cursor.getString(_cursorIndexOfPoll)
          }
          val _tmpPoll_1: Poll? = Converters.convertJsonToPoll(_tmpPoll)
          val _tmpNft: String?
          if (_cursor.isNull(_cursorIndexOfNft)) {
            _tmpNft = null
          } else {
            _tmpNft = _cursor.getString(_cursorIndexOfNft)
          }
          val _tmpNft_1: NFT? = NftConverters.fromNFTJson(_tmpNft)
          val _tmpMerch: String?
          if (_cursor.isNull(_cursorIndexOfMerch)) {
            _tmpMerch = null
          } else {
            _tmpMerch = _cursor.getString(_cursorIndexOfMerch)
          }
          val _tmpMerch_1: Merch? = NftConverters.fromJson(_tmpMerch)
          val _tmpUserTreasureList: String?
          if (_cursor.isNull(_cursorIndexOfUserTreasureList)) {
            _tmpUserTreasureList = null
          } else {
            _tmpUserTreasureList = _cursor.getString(_cursorIndexOfUserTreasureList)
          }
          // Declared non-null, so the converter has to return a list even when the column is NULL.
          val _tmpUserTreasureList_1: List<UserCollection> =
              ListMyTreasureConverters.fromUserCollectionJson(_tmpUserTreasureList)
          val _tmpUserTreasureOwner: String?
          if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
            _tmpUserTreasureOwner = null
          } else {
            _tmpUserTreasureOwner = _cursor.getString(_cursorIndexOfUserTreasureOwner)
          }
          val _tmpUserTreasureOwner_1: User? = UserConverters.fromJson(_tmpUserTreasureOwner)
          val _tmpBubbleMedia: String?
          if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
            _tmpBubbleMedia = null
          } else {
            _tmpBubbleMedia = _cursor.getString(_cursorIndexOfBubbleMedia)
          }
          val _tmpBubbleMedia_1: Media? = Converters.convertJsonToMedia(_tmpBubbleMedia)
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
          // Arguments are positional and must stay in the same order as the Message constructor
          // parameters.
          val _tmpMessage: Message = Message(_tmpRowId, _tmpOwnerId, _tmpUid, _tmpType, _tmpThreadId,
              _tmpRefId, _tmpMessageId, _tmpStatus, _tmpCreatedTime, _tmpContent, _tmpRichFormat_1,
              _tmpAuthor_1, _tmpMedia_1, _tmpRole_1, _tmpAsSummary, _tmpLocalMedia_1, _tmpUserList_1,
              _tmpReplyId, _tmpRef_1, _tmpExtension_1, _tmpSeqId, _tmpDice_1, _tmpDiceSideId,
              _tmpBubbleColor, _tmpSticker_1, _tmpChatAnnouncement_1, _tmpPoll_1, _tmpNft_1,
              _tmpMerch_1, _tmpUserTreasureList_1, _tmpUserTreasureOwner_1, _tmpBubbleMedia_1,
              _tmpBubbleTextColor, _tmpBubbleNftId)
          val _tmpReplyMessage: ReplyMessage?
          val _tmpKey_2: Long?
          if (_cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfReplyId)
          }
          if (_tmpKey_2 == null) {
            _tmpReplyMessage = null
          } else {
            // A key that the fetch did not fill yields null, the same as a message with no reply.
            _tmpReplyMessage = _collectionReplyMessage.get(_tmpKey_2, null)
          }
          val _tmpReactions: java.util.ArrayList<Reaction>?
          val _tmpKey_3: Long
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfMessageId)
          // The first pass put a list under every message_id it read. The null default applies
          // only if that entry is no longer in the map.
          _tmpReactions = _collectionReaction.get(_tmpKey_3, null)
          _result = MessageEntry(_tmpMessage, _tmpReplyMessage, _tmpReactions)
        } else {
          _result = null
        }
        // Marked successful only after the entry is fully built. Any exception above skips this
        // line, and endTransaction then ends the transaction without committing.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Runs even when reading or converting throws. The cursor is closed before the statement
        // goes back to the pool, so a reused statement is never tied to an open cursor.
        _cursor.close()
        _statement.release()
      }
    } finally {
      // Kept in the outer finally so the transaction ends after the cursor and statement are
      // released, including when the query itself throws.
      __db.endTransaction()
    }
  }
}
