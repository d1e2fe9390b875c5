package com.zenlevo.mercury.db

import collection.LongKeyMap;
import pHPbtJUW2mSorJQQzer0wMLqV.qyya0l7D5NgX17aIOhrqS17W8JDoc;

import android.database.Cursor;

import app.livedata.DataSourceFactory;
import qww2Dm0Elnro4VZ04RvZ.Bq0hZHe4xM8Cd;
import dbutil.CursorIndexes;

import com.zenlevo.mercury.model.Blog;
import com.zenlevo.mercury.model.Dice;
import com.zenlevo.mercury.model.Merch;
import com.zenlevo.mercury.model.NFT;
import com.zenlevo.mercury.model.Poll;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercury.model.RtmMessage;
import com.zenlevo.mercury.model.UserCollection;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.RichFormat;
import com.zenlevo.mercurymodel.Sticker;
import com.zenlevo.mercurymodel.User;

/**
 * Reads message rows from __db and attaches each row's reply message and reactions.
 */
class MessageDao_Impl(
        private val __db: N0QalRwvMRpmaMUlxduNzzx9
) : MessageDao {
  /**
   * Returns a factory for one owner's messages in one thread. The query gives the newest message
   * first, and each result entry carries its reply and its reactions.
   */
  override fun getMessageListOld(ownerId: Long, threadId: Long): DataSourceFactory<Int, MessageEntry> {
    // Newest messages come first. When two messages share a created_time, message_id DESC breaks
    // the tie, so repeated loads give the same order.
    val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND thread_id = ? ORDER BY created_time DESC, message_id DESC"
    // The 2 matches the two ? placeholders in the query. Bind indexes start at 1, not 0.
    val statement = qyya0l7D5NgX17aIOhrqS17W8JDoc.nJqIMWg63OG2Z(2, _sql)
    var _argIndex = 1
    statement.bindLong(_argIndex, ownerId)
    _argIndex = 2
    statement.bindLong(_argIndex, threadId)
    // The statement is bound once here and shared by every create() call, so each source runs with
    // the same owner and thread arguments.
    return object : DataSourceFactory<Int, MessageEntry>() {
      // Lists the three tables this query and its two relations read: reply_message, reaction and
      // message.
      override fun create(): Bq0hZHe4xM8Cd<MessageEntry> = object : Bq0hZHe4xM8Cd<MessageEntry>(__db, statement, true, true, "reply_message","reaction","message") {
        // Works in two passes over the cursor. The first pass gathers relation keys, and the
        // second builds the entries, so the relations are loaded in bulk in between.
        override fun convertRows(cursor: Cursor): List<MessageEntry> {
          // Column positions are resolved by name once per batch rather than once per row. A
          // change to the SELECT list or the table must keep these names.
          val _cursorIndexOfRowId = CursorIndexes.columnIndexOrThrow(cursor, "row_id")
          val _cursorIndexOfOwnerId = CursorIndexes.columnIndexOrThrow(cursor, "owner_id")
          val _cursorIndexOfUid = CursorIndexes.columnIndexOrThrow(cursor, "uid")
          val _cursorIndexOfType = CursorIndexes.columnIndexOrThrow(cursor, "type")
          val _cursorIndexOfThreadId = CursorIndexes.columnIndexOrThrow(cursor, "thread_id")
          val _cursorIndexOfRefId = CursorIndexes.columnIndexOrThrow(cursor, "ref_id")
          val _cursorIndexOfMessageId = CursorIndexes.columnIndexOrThrow(cursor, "message_id")
          val _cursorIndexOfStatus = CursorIndexes.columnIndexOrThrow(cursor, "status")
          val _cursorIndexOfCreatedTime = CursorIndexes.columnIndexOrThrow(cursor, "created_time")
          val _cursorIndexOfContent = CursorIndexes.columnIndexOrThrow(cursor, "content")
          val _cursorIndexOfRichFormat = CursorIndexes.columnIndexOrThrow(cursor, "richFormat")
          val _cursorIndexOfAuthor = CursorIndexes.columnIndexOrThrow(cursor, "author")
          val _cursorIndexOfMedia = CursorIndexes.columnIndexOrThrow(cursor, "media")
          val _cursorIndexOfRole = CursorIndexes.columnIndexOrThrow(cursor, "role")
          val _cursorIndexOfAsSummary = CursorIndexes.columnIndexOrThrow(cursor, "as_summary")
          val _cursorIndexOfLocalMedia = CursorIndexes.columnIndexOrThrow(cursor, "local_media")
          val _cursorIndexOfUserList = CursorIndexes.columnIndexOrThrow(cursor, "user_list")
          val _cursorIndexOfReplyId = CursorIndexes.columnIndexOrThrow(cursor, "reply_id")
          val _cursorIndexOfRef = CursorIndexes.columnIndexOrThrow(cursor, "ref")
          val _cursorIndexOfExtension = CursorIndexes.columnIndexOrThrow(cursor, "extension")
          val _cursorIndexOfSeqId = CursorIndexes.columnIndexOrThrow(cursor, "seq_id")
          val _cursorIndexOfDice = CursorIndexes.columnIndexOrThrow(cursor, "dice")
          val _cursorIndexOfDiceSideId = CursorIndexes.columnIndexOrThrow(cursor, "dice_side_id")
          val _cursorIndexOfBubbleColor = CursorIndexes.columnIndexOrThrow(cursor, "bubble_color")
          val _cursorIndexOfSticker = CursorIndexes.columnIndexOrThrow(cursor, "sticker")
          val _cursorIndexOfChatAnnouncement = CursorIndexes.columnIndexOrThrow(cursor, "chatAnnouncement")
          val _cursorIndexOfPoll = CursorIndexes.columnIndexOrThrow(cursor, "poll")
          val _cursorIndexOfNft = CursorIndexes.columnIndexOrThrow(cursor, "nft")
          val _cursorIndexOfMerch = CursorIndexes.columnIndexOrThrow(cursor, "merch")
          val _cursorIndexOfUserTreasureList = CursorIndexes.columnIndexOrThrow(cursor, "userTreasureList")
          val _cursorIndexOfUserTreasureOwner = CursorIndexes.columnIndexOrThrow(cursor, "userTreasureOwner")
          val _cursorIndexOfBubbleMedia = CursorIndexes.columnIndexOrThrow(cursor, "bubbleMedia")
          val _cursorIndexOfBubbleTextColor = CursorIndexes.columnIndexOrThrow(cursor, "bubbleTextColor")
          val _cursorIndexOfBubbleNftId = CursorIndexes.columnIndexOrThrow(cursor, "bubbleNftId")
          val _collectionReplyMessage: LongKeyMap<ReplyMessage?> = LongKeyMap<ReplyMessage?>()
          val _collectionReaction: LongKeyMap<ArrayList<Reaction>?> = LongKeyMap<ArrayList<Reaction>?>()
          // First pass: collect the keys of the reply and reaction relations.
          while(cursor.moveToNext()) {
            val _tmpKey: Long?
            if (cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpKey = null
            } else {
              _tmpKey = cursor.getLong(_cursorIndexOfReplyId)
            }
            if (_tmpKey != null) {
              // A null value is a placeholder keyed by reply id. Several messages replying to the
              // same message share one key, so that reply is fetched only once.
              _collectionReplyMessage.put(_tmpKey, null)
            }
            val _tmpKey_1: Long
            _tmpKey_1 = cursor.getLong(_cursorIndexOfMessageId)
            // The guard keeps one list per message id, so a repeated id never replaces a list
            // already seeded. Every message id starts with an empty list.
            if (!_collectionReaction.containsKey(_tmpKey_1)) {
              _collectionReaction.put(_tmpKey_1, ArrayList<Reaction>())
            }
          }
          // Rewinds to before the first row so the second loop's moveToNext starts at row 0.
          // Without it the cursor stays past the last row and the result comes back empty.
          cursor.moveToPosition(-1)
          // Both relations are fetched once per batch from the keys gathered above, not once per
          // row. The second pass only reads these maps, so this must run before it.
          fetchReplyMessageRelationship(_collectionReplyMessage)
          fetchReactionRelationship(_collectionReaction)
          // Sized from the cursor's row count, so the list never grows while rows are added.
          val _result: ArrayList<MessageEntry> = ArrayList<MessageEntry>(cursor.getCount())
          while (cursor.moveToNext()) {
            val _item: MessageEntry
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
            val _tmpRichFormat: RichFormat?
            val __tmp: String?
            if (cursor.isNull(_cursorIndexOfRichFormat)) {
              __tmp = null
            } else {
              __tmp = cursor.getString(_cursorIndexOfRichFormat)
            }
            // A NULL column reaches the converter as a null string. Each JSON column below follows
            // the same pattern.
            _tmpRichFormat = Converters.convertJsonToRichFormat(__tmp)
            val _tmpAuthor: User?
            val json: String?
            if (cursor.isNull(_cursorIndexOfAuthor)) {
              json = null
            } else {
              json = cursor.getString(_cursorIndexOfAuthor)
            }
            _tmpAuthor = UserConverters.fromJson(json)
            val _tmpMedia: Media?
            val __tmp_1: String?
            if (cursor.isNull(_cursorIndexOfMedia)) {
              __tmp_1 = null
            } else {
              __tmp_1 = cursor.getString(_cursorIndexOfMedia)
            }
            _tmpMedia = Converters.convertJsonToMedia(__tmp_1)
            val _tmpRole: Role?
            val __tmp_2: String?
            if (cursor.isNull(_cursorIndexOfRole)) {
              __tmp_2 = null
            } else {
              __tmp_2 = cursor.getString(_cursorIndexOfRole)
            }
            _tmpRole = Converters.convertJsonToRole(__tmp_2)
            val _tmpAsSummary: Boolean
            val _tmp: Int
            _tmp = cursor.getInt(_cursorIndexOfAsSummary)
            // as_summary is stored as an integer. Any nonzero value reads as true and 0 reads as
            // false.
            _tmpAsSummary = _tmp != 0
            val _tmpLocalMedia: LocalMedia?
            val __tmp_3: String?
            if (cursor.isNull(_cursorIndexOfLocalMedia)) {
              __tmp_3 = null
            } else {
              __tmp_3 = cursor.getString(_cursorIndexOfLocalMedia)
            }
            _tmpLocalMedia = Converters.convertJsonToLocalMedia(__tmp_3)
            val _tmpUserList: List<User>?
            val __tmp_4: String?
            if (cursor.isNull(_cursorIndexOfUserList)) {
              __tmp_4 = null
            } else {
              __tmp_4 = cursor.getString(_cursorIndexOfUserList)
            }
            _tmpUserList = Converters.convertJsonToUserList(__tmp_4)
            val _tmpReplyId: Long?
            if (cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyId = null
            } else {
              _tmpReplyId = cursor.getLong(_cursorIndexOfReplyId)
            }
            val _tmpRef: RtmMessage.Ref?
            val __tmp_5: String?
            if (cursor.isNull(_cursorIndexOfRef)) {
              __tmp_5 = null
            } else {
              __tmp_5 = cursor.getString(_cursorIndexOfRef)
            }
            _tmpRef = Converters.convertJsonToMessageRef(__tmp_5)
            val _tmpExtension: RtmMessage.Extensions?
            val __tmp_6: String?
            if (cursor.isNull(_cursorIndexOfExtension)) {
              __tmp_6 = null
            } else {
              __tmp_6 = cursor.getString(_cursorIndexOfExtension)
            }
            _tmpExtension = Converters.convertJsonToMessageExtension(__tmp_6)
            val _tmpSeqId: Long
            _tmpSeqId = cursor.getLong(_cursorIndexOfSeqId)
            val _tmpDice: Dice?
            val __tmp_7: String?
            if (cursor.isNull(_cursorIndexOfDice)) {
              __tmp_7 = null
            } else {
              __tmp_7 = cursor.getString(_cursorIndexOfDice)
            }
            _tmpDice = Converters.convertJsonToDice(__tmp_7)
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
            val _tmpSticker: Sticker?
            val __tmp_8: String?
            if (cursor.isNull(_cursorIndexOfSticker)) {
              __tmp_8 = null
            } else {
              __tmp_8 = cursor.getString(_cursorIndexOfSticker)
            }
            _tmpSticker = Converters.convertJsonToSticker(__tmp_8)
            val _tmpChatAnnouncement: Blog?
            val __tmp_9: String?
            if (cursor.isNull(_cursorIndexOfChatAnnouncement)) {
              __tmp_9 = null
            } else {
              __tmp_9 = cursor.getString(_cursorIndexOfChatAnnouncement)
            }
            _tmpChatAnnouncement = Converters.convertJsonToBlog(__tmp_9)
            val _tmpPoll: Poll?
            val __tmp_10: String?
            if (cursor.isNull(_cursorIndexOfPoll)) {
              __tmp_10 = null
            } else {
              __tmp_10 = cursor.getString(_cursorIndexOfPoll)
            }
            _tmpPoll = Converters.convertJsonToPoll(__tmp_10)
            val _tmpNft: NFT?
            val __tmp_11: String?
            if (cursor.isNull(_cursorIndexOfNft)) {
              __tmp_11 = null
            } else {
              __tmp_11 = cursor.getString(_cursorIndexOfNft)
            }
            _tmpNft = NftConverters.fromNFTJson(__tmp_11)
            val _tmpMerch: Merch?
            val __tmp_12: String?
            if (cursor.isNull(_cursorIndexOfMerch)) {
              __tmp_12 = null
            } else {
              __tmp_12 = cursor.getString(_cursorIndexOfMerch)
            }
            _tmpMerch = NftConverters.fromJson(__tmp_12)
            val _tmpUserTreasureList: List<UserCollection>?
            val __tmp_13: String?
            if (cursor.isNull(_cursorIndexOfUserTreasureList)) {
              __tmp_13 = null
            } else {
              __tmp_13 = cursor.getString(_cursorIndexOfUserTreasureList)
            }
            _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(__tmp_13)
            val _tmpUserTreasureOwner: User?
            val json_1: String?
            if (cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
              json_1 = null
            } else {
              json_1 = cursor.getString(_cursorIndexOfUserTreasureOwner)
            }
            _tmpUserTreasureOwner = UserConverters.fromJson(json_1)
            val _tmpBubbleMedia: Media?
            val __tmp_14: String?
            if (cursor.isNull(_cursorIndexOfBubbleMedia)) {
              __tmp_14 = null
            } else {
              __tmp_14 = cursor.getString(_cursorIndexOfBubbleMedia)
            }
            _tmpBubbleMedia = Converters.convertJsonToMedia(__tmp_14)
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
            val _tmpMessage: Message
            // The arguments are positional and must follow Message's parameter order exactly. Two
            // neighbouring values of the same type, such as two Long ids, would compile even if
            // swapped.
            _tmpMessage = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
            val _tmpReplyMessageRelationCollectionKey: Long?
            if (cursor.isNull(_cursorIndexOfReplyId)) {
              _tmpReplyMessageRelationCollectionKey = null
            } else {
              _tmpReplyMessageRelationCollectionKey = cursor.getLong(_cursorIndexOfReplyId)
            }
            val _tmpReplyMessageRelation: ReplyMessage?
            if (_tmpReplyMessageRelationCollectionKey != null) {
              // Uses the same reply_id key that the first pass put in the map. If the fetch left
              // that key without a value, the entry's reply is null.
              _tmpReplyMessageRelation = _collectionReplyMessage.get(_tmpReplyMessageRelationCollectionKey, null)
            } else {
              _tmpReplyMessageRelation = null
            }
            val _tmpReactionCollectionKey: Long
            // Must be the same message_id key used in the first pass, or the reaction lookup
            // misses.
            _tmpReactionCollectionKey = cursor.getLong(_cursorIndexOfMessageId)
            val _tmpReactionCollection: ArrayList<Reaction>? = _collectionReaction.get(_tmpReactionCollectionKey, null)
            // The entry bundles the row with its reply, which may be null, and the reaction list
            // seeded for its message id.
            _item = MessageEntry(_tmpMessage,_tmpReplyMessageRelation,_tmpReactionCollection)
            _result.add(_item)
          }
          return _result
        }
      }
    }
  }

}
