package com.zenlevo.mercury.db

import StringHelpers.SqlBuilder

import XngHLIQq1XEyVKq.qyya0l7D5NgX17aIOhrqS17W8JDoc

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

import DelegateFactories.PlaceholderAppender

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

import DbHelpers.DbQueryUtil

import CursorHelpers.TextBindingAdapter

import QueryHelpers.QueryPool

import java.util.ArrayList

import kotlin.jvm.internal.KeT4R4fIdfAxsq9b8ORJ

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SENSELESS_COMPARISON", "LocalVariableName")
class MessageDao_Impl(
  private val db: RoomDatabase
) : MessageDao {
  private val insertionAdapterOfMessage: EntityInsertionAdapter<Message>

  private val insertionAdapterOfReplyMessage: EntityInsertionAdapter<ReplyMessage>

  private val preparedStmtOfUpdateReplyType: SharedSQLiteStatement

  private val preparedStmtOfDelete: SharedSQLiteStatement

  private val preparedStmtOfDeleteByRowId: SharedSQLiteStatement

  private val preparedStmtOfDeleteByType: SharedSQLiteStatement

  private val preparedStmtOfDeleteUserMessages: SharedSQLiteStatement

  private val preparedStmtOfDeleteReplies: SharedSQLiteStatement

  private val preparedStmtOfDeletePendingMessage: SharedSQLiteStatement

  private val preparedStmtOfDeletePendingMessages: SharedSQLiteStatement

  private val preparedStmtOfConfirmMessageId: SharedSQLiteStatement

  private val preparedStmtOfSetMessageId: SharedSQLiteStatement

  private val preparedStmtOfUpdateLocalMessageStatusAndMedia: SharedSQLiteStatement

  private val preparedStmtOfUpdateLocalMessageStatus: SharedSQLiteStatement

  private val preparedStmtOfUpdateLocalMessagePoll: SharedSQLiteStatement

  private val preparedStmtOfUpdateLocalReplyMessagePoll: SharedSQLiteStatement

  private val preparedStmtOfUpdateLocalMessageStatusWithError: SharedSQLiteStatement

  private val preparedStmtOfUpdateRemoteMessageStatus: SharedSQLiteStatement

  private val preparedStmtOfDeleteMessageByMessageId: SharedSQLiteStatement

  private val preparedStmtOfRecallMessage: SharedSQLiteStatement

  private val preparedStmtOfUpdateMessageType: SharedSQLiteStatement

  private val preparedStmtOfUpdateMessageBubbleColor: SharedSQLiteStatement

  private val preparedStmtOfUpdateMessageBubbleColor_1: SharedSQLiteStatement

  private val preparedStmtOfUpdateMessagePrettyBubble: SharedSQLiteStatement

  private val preparedStmtOfUpdateMessagePrettyBubble_1: SharedSQLiteStatement

  private val preparedStmtOfUpdateMessageBubble: SharedSQLiteStatement

  private val preparedStmtOfUpdateReplyMessageBubbleColor: SharedSQLiteStatement

  private val preparedStmtOfUpdateReplyMessageBubbleColor_1: SharedSQLiteStatement

  private val preparedStmtOfUpdateReplyMessagePrettyBubble: SharedSQLiteStatement

  private val preparedStmtOfUpdateReplyMessagePrettyBubble_1: SharedSQLiteStatement

  private val preparedStmtOfUpdateReplyMessageBubble: SharedSQLiteStatement

  init {
    insertionAdapterOfMessage = MessageInsertionAdapter(this, db)
    insertionAdapterOfReplyMessage = ReplyMessageInsertionAdapter(this, db)
    // Each SharedSQLiteStatement compiles its SQL once and reuses it while it is free. Callers
    // must acquire, bind, execute and then release it.
    preparedStmtOfUpdateReplyType = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET type = ? WHERE message_id = ?"
      }
    }
    preparedStmtOfDelete = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // Only rows with status 0 are removed. The pending-message delete further down removes the
        // thread's rows whatever their status.
        return "DELETE FROM message WHERE owner_id = ? AND thread_id = ? AND status = 0"
      }
    }
    preparedStmtOfDeleteByRowId = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE row_id = ?"
      }
    }
    preparedStmtOfDeleteByType = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE owner_id = ? AND thread_id = ? AND type = ?"
      }
    }
    preparedStmtOfDeleteUserMessages = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE owner_id = ? AND thread_id = ? AND uid = ?"
      }
    }
    preparedStmtOfDeleteReplies = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "DELETE FROM reply_message WHERE thread_id = ?"
      }
    }
    preparedStmtOfDeletePendingMessage = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE owner_id = ? AND seq_id = ?"
      }
    }
    preparedStmtOfDeletePendingMessages = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // Unlike the owner-and-thread delete above, this has no status filter, so it also removes
        // rows whose status is not 0.
        return "DELETE FROM message WHERE owner_id = ? AND thread_id = ?"
      }
    }
    preparedStmtOfConfirmMessageId = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // The server message_id, status 0, dice side and created_time are written in one
        // statement. The row is found by seq_id, not message_id.
        return "UPDATE message SET message_id = ?, status = 0, dice_side_id = ?, created_time = ? WHERE seq_id = ?"
      }
    }
    preparedStmtOfSetMessageId = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // Unlike the confirm statement, this leaves status and dice_side_id as they are.
        return "UPDATE message SET message_id = ?, created_time = ? WHERE seq_id = ?"
      }
    }
    preparedStmtOfUpdateLocalMessageStatusAndMedia = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE message SET status = ?, media = ? WHERE seq_id = ?"
      }
    }
    preparedStmtOfUpdateLocalMessageStatus = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE message SET status = ? WHERE seq_id = ?"
      }
    }
    preparedStmtOfUpdateLocalMessagePoll = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE message SET poll = ? WHERE message_id = ?"
      }
    }
    preparedStmtOfUpdateLocalReplyMessagePoll = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET poll = ? WHERE message_id = ?"
      }
    }
    preparedStmtOfUpdateLocalMessageStatusWithError = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE message SET status = ?, dice_side_id = ?, extension = ? WHERE seq_id = ?"
      }
    }
    preparedStmtOfUpdateRemoteMessageStatus = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE message SET status = ? WHERE message_id = ?"
      }
    }
    preparedStmtOfDeleteMessageByMessageId = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "DELETE FROM message WHERE message_id = ?"
      }
    }
    preparedStmtOfRecallMessage = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // This writes the same column as the type update below, with a fixed value of 5.
        return "UPDATE message SET type = 5 WHERE row_id = ?"
      }
    }
    preparedStmtOfUpdateMessageType = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE message SET type = ? WHERE row_id = ?"
      }
    }
    preparedStmtOfUpdateMessageBubbleColor = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // Setting a plain color nulls bubbleMedia, bubbleTextColor and bubbleNftId, so on the rows
        // touched a color and a pretty bubble never stay set together.
        return "UPDATE message SET bubble_color = ?, bubbleMedia = null, bubbleTextColor = null, bubbleNftId = null WHERE owner_id = ? AND thread_id = ? AND uid = ?"
      }
    }
    preparedStmtOfUpdateMessageBubbleColor_1 = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // This works like the thread-scoped form but has no thread_id filter, so it recolors this
        // sender's messages in every thread of the owner.
        return "UPDATE message SET bubble_color = ?, bubbleMedia = null, bubbleTextColor = null, bubbleNftId = null WHERE owner_id = ? AND uid = ?"
      }
    }
    preparedStmtOfUpdateMessagePrettyBubble = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE message SET bubbleMedia = ?, bubbleTextColor = ?, bubbleNftId = ? WHERE owner_id = ? AND thread_id = ? AND uid = ?"
      }
    }
    preparedStmtOfUpdateMessagePrettyBubble_1 = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // There is no thread_id filter here, so it applies to the sender's rows in all threads of
        // the owner.
        return "UPDATE message SET bubbleMedia = ?, bubbleTextColor =?, bubbleNftId = ? WHERE owner_id = ? AND uid = ?"
      }
    }
    preparedStmtOfUpdateMessageBubble = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // Only the ten newest rows by created_time for this owner, sender and thread get the new
        // bubble, and older rows keep their old look. Both sides of the IN repeat owner_id, uid
        // and thread_id, so a caller binds those three twice: at positions 5 to 7 and again at 8
        // to 10.
        return "UPDATE message SET bubbleMedia = ?, bubbleTextColor =?, bubble_color = ?, bubbleNftId = ? WHERE owner_id = ? AND uid = ? and thread_id = ? and message_id in (select message_id from message where owner_id = ? AND uid = ? and thread_id = ? order by created_time desc limit 10)"
      }
    }
    preparedStmtOfUpdateReplyMessageBubbleColor = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // This is the reply_message counterpart of the color update, and it clears the
        // pretty-bubble columns the same way.
        return "UPDATE reply_message SET bubble_color = ?, bubbleMedia = null, bubbleTextColor = null, bubbleNftId = null WHERE thread_id = ? AND uid = ?"
      }
    }
    preparedStmtOfUpdateReplyMessageBubbleColor_1 = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // It filters on uid alone, so it reaches that sender's replies in every thread.
        return "UPDATE reply_message SET bubble_color = ?, bubbleMedia = null, bubbleTextColor = null, bubbleNftId = null WHERE uid = ?"
      }
    }
    preparedStmtOfUpdateReplyMessagePrettyBubble = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET bubbleMedia = ?, bubbleTextColor = ?, bubbleNftId = ? WHERE thread_id = ? AND uid = ?"
      }
    }
    preparedStmtOfUpdateReplyMessagePrettyBubble_1 = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        return "UPDATE reply_message SET bubbleMedia = ?, bubbleTextColor =?, bubbleNftId = ? WHERE uid = ?"
      }
    }
    preparedStmtOfUpdateReplyMessageBubble = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // The ten-row window is taken from the message table and matched to reply_message by
        // message_id. A reply changes only if its id is among the owner's ten newest messages from
        // that sender in that thread. Nine values are bound: four SET values, then uid and
        // thread_id, then owner_id, uid and thread_id for the subquery.
        return "UPDATE reply_message SET bubbleMedia = ?, bubbleTextColor =?, bubble_color = ?, bubbleNftId = ? WHERE uid = ? and thread_id = ? and message_id in (select message_id from message where owner_id = ? AND uid = ? and thread_id = ? order by created_time desc limit 10)"
      }
    }
  }

  private fun fetchReactionRelationship(_map: qyya0l7D5NgX17aIOhrqS17W8JDoc<ArrayList<Reaction>>) {
    if (_map.beL5nKBXTJoJex()) {
      return
    }
    // Too many keys for one query: fetch them in batches instead.
    if (_map.hbd2wmjKEW() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      KeT4R4fIdfAxsq9b8ORJ.YGPfq60EzpY(_map, true) {
        fetchReactionRelationship(it)
      }
      return
    }
    // Columns are read back by position, 0 to 8. The SELECT order must match the cursor indexes
    // and the Reaction constructor order.
    val _stringBuilder = SqlBuilder.newStringBuilder("SELECT `owner_id`,`thread_id`,`parent_id`,`sticker_id`,`sticker_name`,`sticker_media`,`user_ids`,`created_time`,`status` FROM `reaction` WHERE `parent_id` IN (")
    val _inputSize = _map.hbd2wmjKEW()
    // This adds one placeholder per key. For 3 keys the clause becomes "IN (?,?,?)", and each key
    // takes one bind slot, which is why large maps are split first.
    PlaceholderAppender.appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = QueryPool.acquire(_inputSize, _sql)
    // SQLite bind indexes start at 1, not 0.
    var _argIndex = 1
    for (i in 0 until _map.hbd2wmjKEW()) {
      val _item = _map.dxTNyGdDACEC(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor = DbQueryUtil.query(db, _stmt, false)
    try {
      val _itemKeyIndex = TextBindingAdapter.getColumnIndex(_cursor, "parent_id")
      // Without a parent_id column no row can be matched to a key, so nothing is filled in.
      if (_itemKeyIndex == -1) {
        return
      }
      while(_cursor.moveToNext()) {
        val _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Rows whose parent_id has no entry in the map are skipped. Each matching row is appended,
        // so one parent can collect many reactions. They come in the order the query returns,
        // since there is no ORDER BY.
        val _tmpRelation = _map.sDhlxnItN44(_tmpKey, null)
        if (_tmpRelation != null) {
          val _item_1: Reaction
          val _tmpOwnerId: Long
          _tmpOwnerId = _cursor.getLong(0)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(1)
          val _tmpParentId: Long
          _tmpParentId = _cursor.getLong(2)
          val _tmpStickerId: Long
          _tmpStickerId = _cursor.getLong(3)
          val _tmpStickerName: String?
          if (_cursor.isNull(4)) {
            _tmpStickerName = null
          } else {
            _tmpStickerName = _cursor.getString(4)
          }
          val _tmpStickerMedia: Media?
          val _tmp: String?
          if (_cursor.isNull(5)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(5)
          }
          _tmpStickerMedia = Converters.convertJsonToMedia(_tmp)
          val _tmpUserIds: List<Long>
          val _tmp_1: String?
          if (_cursor.isNull(6)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(6)
          }
          val _tmp_2: List<Long>? = Converters.convertJsonToUidList(_tmp_1)
          // Reaction requires user_ids. If the converter gives null for this column, loading fails
          // here instead of building a Reaction.
          if (_tmp_2 == null) {
            throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.")
          }
          _tmpUserIds = _tmp_2
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _cursor.getLong(7)
          val _tmpStatus: Int
          _tmpStatus = _cursor.getInt(8)
          _item_1 = Reaction(_tmpOwnerId,_tmpThreadId,_tmpParentId,_tmpStickerId,_tmpStickerName,_tmpStickerMedia,_tmpUserIds,_tmpCreatedTime,_tmpStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The cursor is closed in finally, so an early return or a converter exception still frees
      // it.
      _cursor.close()
    }
  }

  private fun fetchReplyMessageRelationship(_map: qyya0l7D5NgX17aIOhrqS17W8JDoc<ReplyMessage>) {
    if (_map.beL5nKBXTJoJex()) {
      return
    }
    // Too many keys for one query: fetch them in batches instead.
    if (_map.hbd2wmjKEW() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      KeT4R4fIdfAxsq9b8ORJ.YGPfq60EzpY(_map, false) {
       fetchReplyMessageRelationship(it)
      }
      return
    }
    // There are 24 columns, read back by position 0 to 23 in the same order as the ReplyMessage
    // constructor. Inserting a column means shifting every index after it.
    val _stringBuilder = SqlBuilder.newStringBuilder("SELECT `message_id`,`thread_id`,`uid`,`type`,`created_time`,`content`,`richFormat`,`author`,`media`,`role`,`sticker`,`extension`,`bubble_color`,`chatAnnouncement`,`dice`,`dice_side_id`,`poll`,`nft`,`merch`,`userTreasureList`,`userTreasureOwner`,`bubbleMedia`,`bubbleTextColor`,`bubbleNftId` FROM `reply_message` WHERE `message_id` IN (")
    val _inputSize = _map.hbd2wmjKEW()
    PlaceholderAppender.appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = QueryPool.acquire(_inputSize, _sql)
    var _argIndex = 1
    for (i in 0 until _map.hbd2wmjKEW()) {
      val _item = _map.dxTNyGdDACEC(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor = DbQueryUtil.query(db, _stmt, false)
    try {
      val _itemKeyIndex = TextBindingAdapter.getColumnIndex(_cursor, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while(_cursor.moveToNext()) {
        val _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Rows whose message_id was not asked for are ignored.
        if (_map.i6OCgFERoVyTvMgNHrh9NR2bp(_tmpKey)) {
          val _item_1: ReplyMessage
          val _tmpMessageId: Long
          _tmpMessageId = _cursor.getLong(0)
          val _tmpThreadId: Long
          _tmpThreadId = _cursor.getLong(1)
          val _tmpUid: Long
          _tmpUid = _cursor.getLong(2)
          val _tmpType: Int
          _tmpType = _cursor.getInt(3)
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _cursor.getLong(4)
          val _tmpContent: String?
          if (_cursor.isNull(5)) {
            _tmpContent = null
          } else {
            _tmpContent = _cursor.getString(5)
          }
          val _tmpRichFormat: RichFormat?
          val _tmp: String?
          if (_cursor.isNull(6)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(6)
          }
          _tmpRichFormat = Converters.convertJsonToRichFormat(_tmp)
          val _tmpAuthor: User?
          val _tmp_1: String?
          if (_cursor.isNull(7)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(7)
          }
          _tmpAuthor = UserConverters.fromJson(_tmp_1)
          val _tmpMedia: Media?
          val _tmp_2: String?
          if (_cursor.isNull(8)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(8)
          }
          _tmpMedia = Converters.convertJsonToMedia(_tmp_2)
          val _tmpRole: Role?
          val _tmp_3: String?
          if (_cursor.isNull(9)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(9)
          }
          _tmpRole = Converters.convertJsonToRole(_tmp_3)
          val _tmpSticker: Sticker?
          val _tmp_4: String?
          if (_cursor.isNull(10)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(10)
          }
          _tmpSticker = Converters.convertJsonToSticker(_tmp_4)
          val _tmpExtension: RtmMessage.Extensions?
          val _tmp_5: String?
          if (_cursor.isNull(11)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(11)
          }
          _tmpExtension = Converters.convertJsonToMessageExtension(_tmp_5)
          val _tmpBubbleColor: String?
          if (_cursor.isNull(12)) {
            _tmpBubbleColor = null
          } else {
            _tmpBubbleColor = _cursor.getString(12)
          }
          val _tmpChatAnnouncement: Blog?
          val _tmp_6: String?
          if (_cursor.isNull(13)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(13)
          }
          _tmpChatAnnouncement = Converters.convertJsonToBlog(_tmp_6)
          val _tmpDice: Dice?
          val _tmp_7: String?
          if (_cursor.isNull(14)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(14)
          }
          _tmpDice = Converters.convertJsonToDice(_tmp_7)
          // A NULL dice_side_id stays null rather than becoming 0, so "no side" and side 0 remain
          // distinct.
          val _tmpDiceSideId: Int?
          if (_cursor.isNull(15)) {
            _tmpDiceSideId = null
          } else {
            _tmpDiceSideId = _cursor.getInt(15)
          }
          val _tmpPoll: Poll?
          val _tmp_8: String?
          if (_cursor.isNull(16)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(16)
          }
          _tmpPoll = Converters.convertJsonToPoll(_tmp_8)
          val _tmpNft: NFT?
          val _tmp_9: String?
          if (_cursor.isNull(17)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getString(17)
          }
          _tmpNft = NftConverters.fromNFTJson(_tmp_9)
          val _tmpMerch: Merch?
          val _tmp_10: String?
          if (_cursor.isNull(18)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(18)
          }
          _tmpMerch = NftConverters.fromJson(_tmp_10)
          val _tmpUserTreasureList: List<UserCollection>?
          val _tmp_11: String?
          if (_cursor.isNull(19)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getString(19)
          }
          _tmpUserTreasureList = ListMyTreasureConverters.fromUserCollectionJson( _tmp_11)
          val _tmpUserTreasureOwner: User?
          val _tmp_12: String?
          if (_cursor.isNull(20)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getString(20)
          }
          _tmpUserTreasureOwner = UserConverters.fromJson(_tmp_12)
          val _tmpBubbleMedia: Media?
          val _tmp_13: String?
          if (_cursor.isNull(21)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getString(21)
          }
          _tmpBubbleMedia = Converters.convertJsonToMedia(_tmp_13)
          val _tmpBubbleTextColor: String?
          if (_cursor.isNull(22)) {
            _tmpBubbleTextColor = null
          } else {
            _tmpBubbleTextColor = _cursor.getString(22)
          }
          // A NULL bubbleNftId likewise stays null, not 0.
          val _tmpBubbleNftId: Long?
          if (_cursor.isNull(23)) {
            _tmpBubbleNftId = null
          } else {
            _tmpBubbleNftId = _cursor.getLong(23)
          }
          _item_1 = ReplyMessage(_tmpMessageId,_tmpThreadId,_tmpUid,_tmpType,_tmpCreatedTime,_tmpContent,_tmpRichFormat,_tmpAuthor,_tmpMedia,_tmpRole,_tmpSticker,_tmpExtension,_tmpBubbleColor,_tmpChatAnnouncement,_tmpDice,_tmpDiceSideId,_tmpPoll,_tmpNft,_tmpMerch,_tmpUserTreasureList,_tmpUserTreasureOwner,_tmpBubbleMedia,_tmpBubbleTextColor,_tmpBubbleNftId)
          _map.TqPmgKnRtOC7DU3d(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  companion object {
      @JvmStatic
      public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
