package com.zenlevo.mercury.db

import sparse.LongKeyMap
import binding.TextBindingAdapter
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.livedata.ChatThreadEntryFactory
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
import java.util.TreeMap
import datasource.RoomQueryDataSource
import sqlquery.SqlQueryPool

/**
 * Room DAO implementation. Each query result is converted in two passes over the cursor: collect
 * relationship keys, fetch the related rows, then build the entries.
 */
class MessageDao_Impl(
  private val __db: RoomDatabase,
) : MessageDao {
  /**
   * Builds a paged source of one thread's messages for one owner, newest first. Each entry carries
   * its reply (or null) and its reactions (never null).
   */
  public override fun getMessageListNew(ownerId: Long, threadId: Long): ChatThreadEntryFactory {
    val map: TreeMap<*, *> = RoomSQLiteQuery.C83WiPEz4OXUhBTlH
    // message_id breaks ties between rows with equal created_time, so the newest-first order is
    // the same on every load.
    val _sql: String =
        "SELECT * FROM message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC, message_id DESC"
    // Two bind slots for the two placeholders; SQLite bind indices are 1-based, so owner_id is 1
    // and thread_id is 2.
    val _statement: RoomSQLiteQuery = SqlQueryPool.acquire(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    _statement.bindLong(_argIndex, threadId)
    // Names every table this result reads: the message query itself plus the reply_message and
    // reaction relationship lookups.
    return object : RoomQueryDataSource<MessageEntry>(_statement, __db, "reply_message", "reaction",
        "message") {
      override fun convertRows(cursor: Cursor): List<MessageEntry> {
        // Column positions are resolved once per batch of rows, not once per row; every read below
        // depends on these names matching the message table.
        val _cursorIndexOfRowId: Int = TextBindingAdapter.columnIndex(cursor, "row_id")
        val _cursorIndexOfOwnerId: Int = TextBindingAdapter.columnIndex(cursor, "owner_id")
        val _cursorIndexOfUid: Int = TextBindingAdapter.columnIndex(cursor, "uid")
        val _cursorIndexOfType: Int = TextBindingAdapter.columnIndex(cursor, "type")
        val _cursorIndexOfThreadId: Int = TextBindingAdapter.columnIndex(cursor, "thread_id")
        val _cursorIndexOfRefId: Int = TextBindingAdapter.columnIndex(cursor, "ref_id")
        val _cursorIndexOfMessageId: Int = TextBindingAdapter.columnIndex(cursor, "message_id")
        val _cursorIndexOfStatus: Int = TextBindingAdapter.columnIndex(cursor, "status")
        val _cursorIndexOfCreatedTime: Int = TextBindingAdapter.columnIndex(cursor, "created_time")
        val _cursorIndexOfContent: Int = TextBindingAdapter.columnIndex(cursor, "content")
        val _cursorIndexOfRichFormat: Int = TextBindingAdapter.columnIndex(cursor, "richFormat")
        val _cursorIndexOfAuthor: Int = TextBindingAdapter.columnIndex(cursor, "author")
        val _cursorIndexOfMedia: Int = TextBindingAdapter.columnIndex(cursor, "media")
        val _cursorIndexOfRole: Int = TextBindingAdapter.columnIndex(cursor, "role")
        val _cursorIndexOfAsSummary: Int = TextBindingAdapter.columnIndex(cursor, "as_summary")
        val _cursorIndexOfLocalMedia: Int = TextBindingAdapter.columnIndex(cursor, "local_media")
        val _cursorIndexOfUserList: Int = TextBindingAdapter.columnIndex(cursor, "user_list")
        val _cursorIndexOfReplyId: Int = TextBindingAdapter.columnIndex(cursor, "reply_id")
        val _cursorIndexOfRef: Int = TextBindingAdapter.columnIndex(cursor, "ref")
        val _cursorIndexOfExtension: Int = TextBindingAdapter.columnIndex(cursor, "extension")
        val _cursorIndexOfSeqId: Int = TextBindingAdapter.columnIndex(cursor, "seq_id")
        val _cursorIndexOfDice: Int = TextBindingAdapter.columnIndex(cursor, "dice")
        val _cursorIndexOfDiceSideId: Int = TextBindingAdapter.columnIndex(cursor, "dice_side_id")
        val _cursorIndexOfBubbleColor: Int = TextBindingAdapter.columnIndex(cursor, "bubble_color")
        val _cursorIndexOfSticker: Int = TextBindingAdapter.columnIndex(cursor, "sticker")
        val _cursorIndexOfChatAnnouncement: Int = TextBindingAdapter.columnIndex(cursor,
            "chatAnnouncement")
        val _cursorIndexOfPoll: Int = TextBindingAdapter.columnIndex(cursor, "poll")
        val _cursorIndexOfNft: Int = TextBindingAdapter.columnIndex(cursor, "nft")
        val _cursorIndexOfMerch: Int = TextBindingAdapter.columnIndex(cursor, "merch")
        val _cursorIndexOfUserTreasureList: Int = TextBindingAdapter.columnIndex(cursor,
            "userTreasureList")
        val _cursorIndexOfUserTreasureOwner: Int = TextBindingAdapter.columnIndex(cursor,
            "userTreasureOwner")
        val _cursorIndexOfBubbleMedia: Int = TextBindingAdapter.columnIndex(cursor, "bubbleMedia")
        val _cursorIndexOfBubbleTextColor: Int = TextBindingAdapter.columnIndex(cursor,
            "bubbleTextColor")
        val _cursorIndexOfBubbleNftId: Int = TextBindingAdapter.columnIndex(cursor, "bubbleNftId")
        // Keyed by long ids: reply_id for replies and message_id for reactions.
        val __mapReplyMessageAsComMercuryDbReplyMessage = LongKeyMap<ReplyMessage>()
        val __mapReactionAsJavaUtilListComMercuryDbReaction = LongKeyMap<ArrayList<Reaction>>()
        while (cursor.moveToNext()) {
          val _tmpKey: Long?
          if (cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpKey = null
          } else {
            _tmpKey = cursor.getLong(_cursorIndexOfReplyId)
          }
          // Only non-null reply ids become keys. The null value is a placeholder for the reply
          // fetch to overwrite, and duplicate reply ids collapse into one key.
          if (_tmpKey != null) {
            __mapReplyMessageAsComMercuryDbReplyMessage.put(_tmpKey, null)
          }
          val _tmpKey_1: Long
          _tmpKey_1 = cursor.getLong(_cursorIndexOfMessageId)
          // Every message gets an empty list up front, so the reaction fetch has a bucket to fill.
          // A repeated message_id keeps its first list, and such rows share it.
          if (!__mapReactionAsJavaUtilListComMercuryDbReaction.containsKey(_tmpKey_1)) {
            __mapReactionAsJavaUtilListComMercuryDbReaction.put(_tmpKey_1, ArrayList())
          }
        }
        // Rewinds to before the first row so the second pass starts at row 0; without it the
        // cursor stays past the end and the result is always empty.
        cursor.moveToPosition(-1)
        // Both relationship fetches must run after the first pass has collected all keys and
        // before any MessageEntry is built, since the second pass only reads from these maps.
        MessageDao_Impl.__fetchRelationshipreplyMessageAscomMercuryDbReplyMessage(this@MessageDao_Impl,
            __mapReplyMessageAsComMercuryDbReplyMessage)
        MessageDao_Impl.__fetchRelationshipreactionAsjavaUtilListcomMercuryDbReaction(this@MessageDao_Impl,
            __mapReactionAsJavaUtilListComMercuryDbReaction)
        // getCount() presizes the list to the number of rows in this batch.
        val _result: MutableList<MessageEntry> = ArrayList<MessageEntry>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item_1: Message
          val _tmpRowId: Long
          _tmpRowId = cursor.getLong(_cursorIndexOfRowId)
          val _tmpOwnerId: Long
          _tmpOwnerId = cursor.getLong(_cursorIndexOfOwnerId)
          val _tmpUid: Long
          _tmpUid = cursor.getLong(_cursorIndexOfUid)
          val _tmpType: Int
          _tmpType = cursor.getInt(_cursorIndexOfType)
          val _tmpThreadId: Long
          _tmpThreadId = cursor.getLong(_cursorIndexOfThreadId)
          val _tmpRefId: Long
          _tmpRefId = cursor.getLong(_cursorIndexOfRefId)
          val _tmpMessageId: Long
          _tmpMessageId = cursor.getLong(_cursorIndexOfMessageId)
          val _tmpStatus: Int
          _tmpStatus = cursor.getInt(_cursorIndexOfStatus)
          val _tmpCreatedTime: Long
          _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime)
          val _tmpContent: String?
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent)
          }
          val _tmpRichFormat: String?
          if (cursor.isNull(_cursorIndexOfRichFormat)) {
            _tmpRichFormat = null
          } else {
            _tmpRichFormat = cursor.getString(_cursorIndexOfRichFormat)
          }
          val _tmpRichFormat_1: RichFormat?
          _tmpRichFormat_1 = Converters.convertJsonToRichFormat(_tmpRichFormat)
          val _tmpAuthor: String?
          if (cursor.isNull(_cursorIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = cursor.getString(_cursorIndexOfAuthor)
          }
          val _tmpAuthor_1: User?
          _tmpAuthor_1 = UserConverters.fromJson(_tmpAuthor)
          val _tmpMedia: String?
          if (cursor.isNull(_cursorIndexOfMedia)) {
            _tmpMedia = null
          } else {
            _tmpMedia = cursor.getString(_cursorIndexOfMedia)
          }
          val _tmpMedia_1: Media?
          _tmpMedia_1 = Converters.convertJsonToMedia(_tmpMedia)
          val _tmpRole: String?
          if (cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null
          } else {
            _tmpRole = cursor.getString(_cursorIndexOfRole)
          }
          val _tmpRole_1: Role?
          _tmpRole_1 = Converters.convertJsonToRole(_tmpRole)
          val _tmpAsSummary: Boolean
          val _tmp: Int
          _tmp = cursor.getInt(_cursorIndexOfAsSummary)
          // Stored as an integer: 0 reads as false and any other value as true, so 1 and 2 both
          // give true.
          _tmpAsSummary = _tmp != 0
          val _tmpLocalMedia: String?
          if (cursor.isNull(_cursorIndexOfLocalMedia)) {
            _tmpLocalMedia = null
          } else {
            _tmpLocalMedia = cursor.getString(_cursorIndexOfLocalMedia)
          }
          val _tmpLocalMedia_1: LocalMedia?
          _tmpLocalMedia_1 = Converters.convertJsonToLocalMedia(_tmpLocalMedia)
          val _tmpUserList: String?
          if (cursor.isNull(_cursorIndexOfUserList)) {
            _tmpUserList = null
          } else {
            _tmpUserList = cursor.getString(_cursorIndexOfUserList)
          }
          val _tmpUserList_1: List<User>?
          _tmpUserList_1 = Converters.convertJsonToUserList(_tmpUserList)
          val _tmpReplyId: Long?
          if (cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpReplyId = null
          } else {
            _tmpReplyId = cursor.getLong(_cursorIndexOfReplyId)
          }
          val _tmpRef: String?
          if (cursor.isNull(_cursorIndexOfRef)) {
            _tmpRef = null
          } else {
            _tmpRef = cursor.getString(_cursorIndexOfRef)
          }
          val _tmpRef_1: RtmMessage.Ref?
          _tmpRef_1 = Converters.convertJsonToMessageRef(_tmpRef)
          val _tmpExtension: String?
          if (cursor.isNull(_cursorIndexOfExtension)) {
            _tmpExtension = null
          } else {
            _tmpExtension = cursor.getString(_cursorIndexOfExtension)
          }
          val _tmpExtension_1: RtmMessage.Extensions?
          _tmpExtension_1 = Converters.convertJsonToMessageExtension(_tmpExtension)
          val _tmpSeqId: Long
          _tmpSeqId = cursor.getLong(_cursorIndexOfSeqId)
          val _tmpDice: String?
          if (cursor.isNull(_cursorIndexOfDice)) {
            _tmpDice = null
          } else {
            _tmpDice = cursor.getString(_cursorIndexOfDice)
          }
          val _tmpDice_1: Dice?
          _tmpDice_1 = Converters.convertJsonToDice(_tmpDice)
          // Kept nullable so a missing side stays distinct from side 0.
          val _tmpDiceSideId: Int?
          if (cursor.isNull(_cursorIndexOfDiceSideId)) {
            _tmpDiceSideId = null
          } else {
            _tmpDiceSideId = cursor.getInt(_cursorIndexOfDiceSideId)
          }
          val _tmpBubbleColor: String?
          if (cursor.isNull(_cursorIndexOfBubbleColor)) {
            _tmpBubbleColor = null
          } else {
            _tmpBubbleColor = cursor.getString(_cursorIndexOfBubbleColor)
          }
          val _tmpSticker: String?
          if (cursor.isNull(_cursorIndexOfSticker)) {
            _tmpSticker = null
          } else {
            _tmpSticker = cursor.getString(_cursorIndexOfSticker)
          }
          val _tmpSticker_1: Sticker?
          _tmpSticker_1 = Converters.convertJsonToSticker(_tmpSticker)
          val _tmpChatAnnouncement: String?
          if (cursor.isNull(_cursorIndexOfChatAnnouncement)) {
            _tmpChatAnnouncement = null
          } else {
            _tmpChatAnnouncement = cursor.getString(_cursorIndexOfChatAnnouncement)
          }
          val _tmpChatAnnouncement_1: Blog?
          _tmpChatAnnouncement_1 = Converters.convertJsonToBlog(_tmpChatAnnouncement)
          val _tmpPoll: String?
          if (cursor.isNull(_cursorIndexOfPoll)) {
            _tmpPoll = null
          } else {
            _tmpPoll = cursor.getString(_cursorIndexOfPoll)
          }
          val _tmpPoll_1: Poll?
          _tmpPoll_1 = Converters.convertJsonToPoll(_tmpPoll)
          val _tmpNft: String?
          if (cursor.isNull(_cursorIndexOfNft)) {
            _tmpNft = null
          } else {
            _tmpNft = cursor.getString(_cursorIndexOfNft)
          }
          val _tmpNft_1: NFT?
          _tmpNft_1 = NftConverters.fromNFTJson(_tmpNft)
          val _tmpMerch: String?
          if (cursor.isNull(_cursorIndexOfMerch)) {
            _tmpMerch = null
          } else {
            _tmpMerch = cursor.getString(_cursorIndexOfMerch)
          }
          val _tmpMerch_1: Merch?
          _tmpMerch_1 = NftConverters.fromJson(_tmpMerch)
          val _tmpUserTreasureList: String?
          if (cursor.isNull(_cursorIndexOfUserTreasureList)) {
            _tmpUserTreasureList = null
          } else {
            _tmpUserTreasureList = cursor.getString(_cursorIndexOfUserTreasureList)
          }
          // Declared non-null, so this converter returns a list even when the column is null.
          val _tmpUserTreasureList_1: List<UserCollection>
          _tmpUserTreasureList_1 =
              ListMyTreasureConverters.fromUserCollectionJson(_tmpUserTreasureList)
          val _tmpUserTreasureOwner: String?
          if (cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
            _tmpUserTreasureOwner = null
          } else {
            _tmpUserTreasureOwner = cursor.getString(_cursorIndexOfUserTreasureOwner)
          }
          val _tmpUserTreasureOwner_1: User?
          _tmpUserTreasureOwner_1 = UserConverters.fromJson(_tmpUserTreasureOwner)
          val _tmpBubbleMedia: String?
          if (cursor.isNull(_cursorIndexOfBubbleMedia)) {
            _tmpBubbleMedia = null
          } else {
            _tmpBubbleMedia = cursor.getString(_cursorIndexOfBubbleMedia)
          }
          val _tmpBubbleMedia_1: Media?
          _tmpBubbleMedia_1 = Converters.convertJsonToMedia(_tmpBubbleMedia)
          val _tmpBubbleTextColor: String?
          if (cursor.isNull(_cursorIndexOfBubbleTextColor)) {
            _tmpBubbleTextColor = null
          } else {
            _tmpBubbleTextColor = cursor.getString(_cursorIndexOfBubbleTextColor)
          }
          val _tmpBubbleNftId: Long?
          if (cursor.isNull(_cursorIndexOfBubbleNftId)) {
            _tmpBubbleNftId = null
          } else {
            _tmpBubbleNftId = cursor.getLong(_cursorIndexOfBubbleNftId)
          }
          // Arguments are positional and must follow the Message constructor order exactly;
          // swapping two Longs such as _tmpThreadId and _tmpRefId would still compile.
          _item_1 =
              Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat_1,_tmpAuthor_1,_tmpMedia_1,_tmpRole_1,_tmpAsSummary,_tmpLocalMedia_1,_tmpUserList_1,_tmpReplyId,_tmpRef_1,_tmpExtension_1,_tmpSeqId,_tmpDice_1,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker_1,_tmpChatAnnouncement_1,_tmpPoll_1,_tmpNft_1,_tmpMerch_1,_tmpUserTreasureList_1,_tmpUserTreasureOwner_1,_tmpBubbleMedia_1,_tmpBubbleTextColor,_tmpBubbleNftId)
          val _item_2: ReplyMessage?
          val _tmpKey_2: Long?
          if (cursor.isNull(_cursorIndexOfReplyId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = cursor.getLong(_cursorIndexOfReplyId)
          }
          if (_tmpKey_2 != null) {
            // A reply_id with no row found by the fetch still leaves the placeholder or the
            // default, so the entry gets a null reply rather than failing.
            _item_2 = __mapReplyMessageAsComMercuryDbReplyMessage.get(_tmpKey_2, null)
          } else {
            _item_2 = null
          }
          val _item_3: MutableList<Reaction>?
          val _tmpKey_3: Long
          _tmpKey_3 = cursor.getLong(_cursorIndexOfMessageId)
          _item_3 = __mapReactionAsJavaUtilListComMercuryDbReaction.get(_tmpKey_3, null)
          // The `!!` holds because the first pass put a list under every message_id in this
          // cursor, so a message with no reactions gets an empty list, never null.
          val _item: MessageEntry = MessageEntry(_item_1,_item_2,_item_3!!)
          _result.add(_item)
        }
        return _result
      }
    }
  }
}
