package com.zenlevo.mercury.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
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

/**
 * Room DAO backed by the given RoomDatabase. Every query maps a full message row into a Message.
 */
class MessageDao_Impl : MessageDao {

    private val db: RoomDatabase

    constructor(db: RoomDatabase) {
        this.db = db
    }

    /**
     * Observes the single message identified by owner and sequence id. The value updates whenever
     * the message table changes, and is null while no such row exists.
     */
    override fun getLiveDataMessageBySeqId(ownerId: Long, seqId: Long): LiveData<Message?> {
        // SELECT * must return every column looked up below. A missing column fails the lookup,
        // while extra columns are ignored.
        val _sql: String = "SELECT * FROM message WHERE owner_id = ? AND seq_id = ?"
        // The argument count of 2 must equal the number of "?" placeholders in _sql.
        val _sqliteStatement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        // Bind indices are 1-based and follow placeholder order: 1 is owner_id and 2 is seq_id.
        var _argIndex: Int = 1
        _sqliteStatement.bindLong(_argIndex, ownerId)
        _argIndex = 2
        _sqliteStatement.bindLong(_argIndex, seqId)
        // The callable runs again each time the "message" table is invalidated, so any write to
        // that table, even to other rows, triggers a fresh query and a new emission. The false
        // flag means the query is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(arrayOf("message"),false, object : Callable<Message?> {
            override fun call(): Message? {
                val _cursor: Cursor = DBUtil.query(db, _sqliteStatement, false)
                try {
                    // Columns are looked up by name, not by position, so the column order in the
                    // table does not matter. If a name is missing, this throws instead of reading
                    // the wrong data.
                    val _cursorIndexOfRowId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id")
                    val _cursorIndexOfOwnerId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id")
                    val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
                    val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfThreadId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id")
                    val _cursorIndexOfRefId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_id")
                    val _cursorIndexOfMessageId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id")
                    val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfCreatedTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time")
                    val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
                    // Names must match the stored column names exactly, and these mix snake_case
                    // and camelCase (for example "richFormat" next to "as_summary").
                    val _cursorIndexOfRichFormat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "richFormat")
                    val _cursorIndexOfAuthor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "author")
                    val _cursorIndexOfMedia: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "media")
                    val _cursorIndexOfRole: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "role")
                    val _cursorIndexOfAsSummary: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "as_summary")
                    val _cursorIndexOfLocalMedia: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "local_media")
                    val _cursorIndexOfUserList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_list")
                    val _cursorIndexOfReplyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_id")
                    val _cursorIndexOfRef: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ref")
                    val _cursorIndexOfExtension: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "extension")
                    val _cursorIndexOfSeqId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id")
                    val _cursorIndexOfDice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dice")
                    val _cursorIndexOfDiceSideId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dice_side_id")
                    val _cursorIndexOfBubbleColor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_color")
                    val _cursorIndexOfSticker: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker")
                    val _cursorIndexOfChatAnnouncement: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chatAnnouncement")
                    val _cursorIndexOfPoll: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "poll")
                    val _cursorIndexOfNft: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nft")
                    val _cursorIndexOfMerch: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "merch")
                    val _cursorIndexOfUserTreasureList: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userTreasureList")
                    val _cursorIndexOfUserTreasureOwner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userTreasureOwner")
                    val _cursorIndexOfBubbleMedia: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleMedia")
                    val _cursorIndexOfBubbleTextColor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleTextColor")
                    val _cursorIndexOfBubbleNftId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleNftId")
                    val _result: Message?
                    if(_cursor.moveToFirst()) {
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
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfRichFormat)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRichFormat)
                        }
                        // For JSON-backed columns, the converter receives null when the column is
                        // NULL. What it returns in that case is up to the converter.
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
                        // The flag is stored as an integer and any non-zero value counts as true:
                        // 0 is false, while 1 and 2 are both true.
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
                        // reply_id is nullable here, so a missing reply stays null instead of
                        // reading as 0.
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
                        // dice_side_id is nullable and is read separately from the dice JSON, so a
                        // row can carry one without the other.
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
                        // nft and merch both go through NftConverters but use different functions:
                        // fromNFTJson here and fromJson for merch.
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
                        // An empty or NULL treasure list is handled by the converter. This code
                        // only forwards null.
                        _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson(_tmp_15)
                        val _tmpUserTreasureOwner: User?
                        val _tmp_16: String?
                        if (_cursor.isNull(_cursorIndexOfUserTreasureOwner)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfUserTreasureOwner)
                        }
                        // The owner is decoded with the same converter as author, so both columns
                        // must hold the same User JSON shape.
                        _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_16)
                        val _tmpBubbleMedia: Media?
                        val _tmp_17: String?
                        if (_cursor.isNull(_cursorIndexOfBubbleMedia)) {
                            _tmp_17 = null
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfBubbleMedia)
                        }
                        // bubbleMedia shares the Media converter with the media column, so both
                        // must use the same JSON shape.
                        _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_17)
                        val _tmpBubbleTextColor: String?
                        if (_cursor.isNull(_cursorIndexOfBubbleTextColor)) {
                            _tmpBubbleTextColor = null
                        } else {
                            _tmpBubbleTextColor = _cursor.getString(_cursorIndexOfBubbleTextColor)
                        }
                        // bubbleNftId stays null when the column is NULL, which keeps "no NFT"
                        // distinct from an id of 0.
                        val _tmpBubbleNftId: Long?
                        if (_cursor.isNull(_cursorIndexOfBubbleNftId)) {
                            _tmpBubbleNftId = null
                        } else {
                            _tmpBubbleNftId = _cursor.getLong(_cursorIndexOfBubbleNftId)
                        }
                        // Arguments are positional and must follow the Message constructor order
                        // exactly. Many neighbours share a type, such as the run of Long ids, so a
                        // swap would still compile and put values in the wrong fields.
                        _result= Message(_tmpRowId,_tmpOwnerId,_tmpUid,_tmpType,_tmpThreadId,_tmpRefId,_tmpMessageId,_tmpStatus,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpAsSummary,_tmpLocalMedia,_tmpUserList,_tmpReplyId,_tmpRef,_tmpExtension,_tmpSeqId,_tmpDice,_tmpDiceSideId,_tmpBubbleColor,_tmpSticker,_tmpChatAnnouncement,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
                    } else {
                        // If no row matches, the LiveData emits null rather than throwing.
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed even if a column lookup or a converter throws partway
                    // through the row.
                    _cursor.close()
                }
            }

            // The statement is shared by every re-run of call(), so it cannot be released after
            // each query. It goes back to the RoomSQLiteQuery pool only when this callable is
            // finalized, which happens after the LiveData and its observers are no longer
            // reachable.
            protected fun finalize() {
                _sqliteStatement.release()
            }
        })
    }

}
