package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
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

class MessageDao_Impl(
    private val db: RoomDatabase
) : MessageDao {
    override fun getLastPendingMessage(ownerId: Long, threadId: Long): Message? {
        // Any status above 0 counts as pending. Rows are sorted newest first, so the first row is
        // the latest pending message for this owner and thread. Rows with equal created_time come
        // back in no set order.
        val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND thread_id = ? AND status > 0 ORDER BY created_time DESC"
        // The 2 is the number of bind arguments and must match the two placeholders in the SQL.
        // The statement comes from a shared pool, so it is given back in the finally block.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        // Bind positions start at 1: position 1 is owner_id and position 2 is thread_id, in
        // placeholder order.
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, ownerId)
        _argIndex = 2
        _statement.bindLong(_argIndex, threadId)
        // Room's guard against running this blocking read while a suspending transaction is
        // active.
        db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(db, _statement, false)
        try {
            // Column positions are looked up by name once, before any row is read. A renamed or
            // dropped column throws here, not while the row is being read.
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
            val _cursorIndexOfMWUserList: Int = getColumnIndexOrThrow(_cursor, "user_list")
            val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
            val _cursorIndexOfRef: Int = getColumnIndexOrThrow(_cursor, "ref")
            val _cursorIndexOfExtension: Int = getColumnIndexOrThrow(_cursor, "extension")
            val _cursorIndexOfSeqId: Int = getColumnIndexOrThrow(_cursor, "seq_id")
            val _cursorIndexOfDice: Int = getColumnIndexOrThrow(_cursor, "dice")
            val _cursorIndexOfDiceId: Int = getColumnIndexOrThrow(_cursor, "dice_side_id")
            val _cursorIndexOfBubbleColor: Int = getColumnIndexOrThrow(_cursor, "bubble_color")
            val _cursorIndexOfSticker: Int = getColumnIndexOrThrow(_cursor, "sticker")
            // The "chatAnnouncement" column holds the Blog value passed to Message as the chat
            // announcement.
            val _cursorIndexOfBlog: Int = getColumnIndexOrThrow(_cursor, "chatAnnouncement")
            val _cursorIndexOfPoll: Int = getColumnIndexOrThrow(_cursor, "poll")
            val _cursorIndexOfNft: Int = getColumnIndexOrThrow(_cursor, "nft")
            val _cursorIndexOfMerch: Int = getColumnIndexOrThrow(_cursor, "merch")
            val _cursorIndexOfUserTreasureList: Int = getColumnIndexOrThrow(_cursor, "userTreasureList")
            val _cursorIndexOfUserTreasureOwner: Int = getColumnIndexOrThrow(_cursor, "userTreasureOwner")
            val _cursorIndexOfBubbleMedia: Int = getColumnIndexOrThrow(_cursor, "bubbleMedia")
            val _cursorIndexOfBubbleTextColor: Int = getColumnIndexOrThrow(_cursor, "bubbleTextColor")
            val _cursorIndexOfBubbleNftId: Int = getColumnIndexOrThrow(_cursor, "bubbleNftId")
            // Only the first row is read; any older pending rows are ignored.
            val _result: Message?
            if (_cursor.moveToFirst()) {
                val _tmpRowId: Long
                // Non-null columns are read directly with no NULL check.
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
                // JSON columns hand null to their converter when the column is NULL, so each
                // converter must accept a null input.
                val _tmpRichFormat: RichFormat?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfRichFormat)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfRichFormat)
                }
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
                // as_summary is stored as an integer, and any nonzero value reads as true: 1 and 2
                // are both true, and only 0 is false.
                _tmpAsSummary = _tmp_4 != 0
                val _tmpLocalMedia: LocalMedia?
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfLocalMedia)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfLocalMedia)
                }
                _tmpLocalMedia = Converters.convertJsonToLocalMedia(_tmp_5)
                // The target type is a non-null List<User>. The converter may get null from a NULL
                // column but must still return a list.
                val _tmpUserList: List<User>
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfMWUserList)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfMWUserList)
                }
                _tmpUserList = Converters.convertJsonToUserList(_tmp_6)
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
                if (_cursor.isNull(_cursorIndexOfDiceId)) {
                    _tmpDiceSideId = null
                } else {
                    _tmpDiceSideId = _cursor.getInt(_cursorIndexOfDiceId)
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
                if (_cursor.isNull(_cursorIndexOfBlog)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfBlog)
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
                // This is non-null like the user list, so fromUserCollectionJson must return a
                // list even when the column is NULL.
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
                // The treasure owner is parsed with the same converter as author, so both columns
                // must use the same JSON shape for User.
                _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_16)
                val _tmpBubbleMedia: Media?
                val _tmp_17: String?
                if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
                    _tmp_17 = null
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfBubbleMedia)
                }
                // bubbleMedia uses the same converter as media, so both columns share one JSON
                // format.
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
                // Arguments are passed by position and must follow Message's parameter order
                // exactly. Two neighbouring Long or String fields in the wrong order would compile
                // but swap values. A new column needs an index lookup above and an argument here.
                _result = Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
            } else {
                _result = null
            }
            return _result
        } finally {
            // This runs even if a converter throws partway through the row, so the cursor is never
            // left open.
            _cursor.close()
            // The pooled statement is released after the cursor is closed and must not be used
            // again in this call.
            _statement.release()
        }
    }

}
