/*
 * Writes Message entities into the message table for Room. createQuery supplies one INSERT OR
 * REPLACE statement with 34 placeholders, and Room calls bind once per entity to fill them before
 * executing it. Scalar fields are bound directly and nullable ones become SQL NULL. Structured
 * fields are first serialized to JSON text by the converter objects, and a null converter result
 * is also stored as NULL. On a uniqueness conflict SQLite deletes the old row and inserts the new
 * one rather than failing.
 */
package com.zenlevo.mercury.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class MessageInsertAdapter(
  private val __dao: MessageDao_Impl,
  __db: RoomDatabase,
) : EntityInsertionAdapter<Message>(__db) {
  // A row id of 0 is bound as NULL so that SQLite assigns a new one.
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `message` (`row_id`,`owner_id`,`uid`,`type`,`thread_id`,`ref_id`,`message_id`,`status`,`created_time`,`content`,`richFormat`,`author`,`media`,`role`,`as_summary`,`local_media`,`user_list`,`reply_id`,`ref`,`extension`,`seq_id`,`dice`,`dice_side_id`,`bubble_color`,`sticker`,`chatAnnouncement`,`poll`,`nft`,`merch`,`userTreasureList`,`userTreasureOwner`,`bubbleMedia`,`bubbleTextColor`,`bubbleNftId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes are 1-based and must follow the column order in createQuery exactly;
   * shifting one index would silently write every later value into the wrong column.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: Message) {
    // Because the SQL wraps this placeholder in nullif, a rowId of 0 gets a fresh row id, while
    // any other value targets that row and replaces it.
    statement.bindLong(1, entity.rowId)
    statement.bindLong(2, entity.ownerId)
    statement.bindLong(3, entity.uid)
    statement.bindLong(4, entity.type.toLong())
    statement.bindLong(5, entity.threadId)
    // The refIdBck property is stored in the ref_id column.
    statement.bindLong(6, entity.refIdBck.toLong())
    statement.bindLong(7, entity.messageId)
    statement.bindLong(8, entity.status.toLong())
    statement.bindLong(9, entity.createdTime)
    val _tmpContent: String? = entity.content
    if (_tmpContent == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpContent)
    }
    // Every converter result from here on gets the same check: null binds SQL NULL, and otherwise
    // the JSON string is stored.
    val _tmp: String? = Converters.convertRichFormatToJson(entity.richFormat)
    if (_tmp == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmp)
    }
    val _tmp_1: String? = UserConverters.toJson(entity.author)
    if (_tmp_1 == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmp_1)
    }
    val _tmp_2: String? = Converters.convertMediaToJson(entity.media)
    if (_tmp_2 == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmp_2)
    }
    val _tmp_3: String? = Converters.convertRoleToJson(entity.role)
    if (_tmp_3 == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmp_3)
    }
    // SQLite has no boolean type, so asSummary is stored as 1 for true and 0 for false.
    val _tmp_4: Int = if (entity.asSummary) 1 else 0
    statement.bindLong(15, _tmp_4.toLong())
    val _tmp_5: String? = Converters.convertLocalMediaToJson(entity.localMedia)
    if (_tmp_5 == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmp_5)
    }
    val _tmp_6: String? = Converters.convertUserListToJson(entity.userList)
    if (_tmp_6 == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmp_6)
    }
    val _tmpReplyId: Long? = entity.replyId
    if (_tmpReplyId == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpReplyId)
    }
    val _tmp_7: String? = Converters.convertMessageRefToJson(entity.ref)
    if (_tmp_7 == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmp_7)
    }
    val _tmp_8: String? = Converters.convertMessageExtensionToJson(entity.extension)
    if (_tmp_8 == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, _tmp_8)
    }
    statement.bindLong(21, entity.seqId)
    val _tmp_9: String? = Converters.convertDiceToJson(entity.dice)
    if (_tmp_9 == null) {
      statement.bindNull(22)
    } else {
      statement.bindString(22, _tmp_9)
    }
    val _tmpDiceSideId: Int? = entity.diceSideId
    if (_tmpDiceSideId == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpDiceSideId.toLong())
    }
    val _tmpBubbleColor: String? = entity.bubbleColor
    if (_tmpBubbleColor == null) {
      statement.bindNull(24)
    } else {
      statement.bindString(24, _tmpBubbleColor)
    }
    val _tmp_10: String? = Converters.convertStickerToJson(entity.sticker)
    if (_tmp_10 == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, _tmp_10)
    }
    val _tmp_11: String? = Converters.convertBlogToJson(entity.chatAnnouncement)
    if (_tmp_11 == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, _tmp_11)
    }
    val _tmp_12: String? = Converters.convertPollToJson(entity.poll)
    if (_tmp_12 == null) {
      statement.bindNull(27)
    } else {
      statement.bindString(27, _tmp_12)
    }
    // nft and merch share one converter, as do author and userTreasureOwner, and media and
    // bubbleMedia, so changing a converter alters the stored format of both columns in its pair.
    val _tmp_13: String? = NftConverters.toJson(entity.nft)
    if (_tmp_13 == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, _tmp_13)
    }
    val _tmp_14: String? = NftConverters.toJson(entity.merch)
    if (_tmp_14 == null) {
      statement.bindNull(29)
    } else {
      statement.bindString(29, _tmp_14)
    }
    val _tmp_15: String? = ListMyTreasureConverters.toJson(entity.userTreasureList)
    if (_tmp_15 == null) {
      statement.bindNull(30)
    } else {
      statement.bindString(30, _tmp_15)
    }
    val _tmp_16: String? = UserConverters.toJson(entity.userTreasureOwner)
    if (_tmp_16 == null) {
      statement.bindNull(31)
    } else {
      statement.bindString(31, _tmp_16)
    }
    val _tmp_17: String? = Converters.convertMediaToJson(entity.bubbleMedia)
    if (_tmp_17 == null) {
      statement.bindNull(32)
    } else {
      statement.bindString(32, _tmp_17)
    }
    val _tmpBubbleTextColor: String? = entity.bubbleTextColor
    if (_tmpBubbleTextColor == null) {
      statement.bindNull(33)
    } else {
      statement.bindString(33, _tmpBubbleTextColor)
    }
    // bubbleNftId fills the last of the 34 placeholders; adding a column needs a new name in
    // createQuery, one more placeholder and a bind at index 35.
    val _tmpBubbleNftId: Long? = entity.bubbleNftId
    if (_tmpBubbleNftId == null) {
      statement.bindNull(34)
    } else {
      statement.bindLong(34, _tmpBubbleNftId)
    }
  }
}
