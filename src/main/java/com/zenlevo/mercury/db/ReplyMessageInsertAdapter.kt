/*
 * Writes ReplyMessage entities into the reply_message table for Room, following the same pattern
 * as the message insert adapter but with a smaller set of 24 columns. createQuery supplies the
 * INSERT OR REPLACE statement, and Room calls bind for each entity to fill its placeholders in
 * column order. Structured fields are serialized to JSON by the converters. Any null value,
 * whether raw or returned by a converter, is bound as SQL NULL.
 */
package com.zenlevo.mercury.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class ReplyMessageInsertAdapter(
  private val __dao: MessageDao_Impl,
  __db: RoomDatabase,
) : EntityInsertionAdapter<ReplyMessage>(__db) {
  /**
   * Unlike the message insert, this statement has no row id column, and message_id is bound as
   * given. A row that conflicts with an existing reply on a unique key therefore replaces it
   * instead of adding a duplicate.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reply_message` (`message_id`,`thread_id`,`uid`,`type`,`created_time`,`content`,`richFormat`,`author`,`media`,`role`,`sticker`,`extension`,`bubble_color`,`chatAnnouncement`,`dice`,`dice_side_id`,`poll`,`nft`,`merch`,`userTreasureList`,`userTreasureOwner`,`bubbleMedia`,`bubbleTextColor`,`bubbleNftId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indexes start at 1 and track the column list in createQuery. Columns such as owner_id, status,
   * seq_id and reply_id are absent here, so the same field usually sits at a different index than
   * in MessageInsertAdapter, e.g. content is 6 here and 10 there.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: ReplyMessage) {
    statement.bindLong(1, entity.messageId)
    statement.bindLong(2, entity.threadId)
    statement.bindLong(3, entity.uid)
    // type is an Int widened to Long, which keeps every value intact.
    statement.bindLong(4, entity.type.toLong())
    statement.bindLong(5, entity.createdTime)
    val _tmpContent: String? = entity.content
    if (_tmpContent == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpContent)
    }
    // Each converter returns nullable JSON text; a null result is stored as NULL rather than as an
    // empty string.
    val _tmp: String? = Converters.convertRichFormatToJson(entity.richFormat)
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmp)
    }
    val _tmp_1: String? = UserConverters.toJson(entity.author)
    if (_tmp_1 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmp_1)
    }
    val _tmp_2: String? = Converters.convertMediaToJson(entity.media)
    if (_tmp_2 == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp_2)
    }
    val _tmp_3: String? = Converters.convertRoleToJson(entity.role)
    if (_tmp_3 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_3)
    }
    val _tmp_4: String? = Converters.convertStickerToJson(entity.sticker)
    if (_tmp_4 == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmp_4)
    }
    val _tmp_5: String? = Converters.convertMessageExtensionToJson(entity.extension)
    if (_tmp_5 == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmp_5)
    }
    val _tmpBubbleColor: String? = entity.bubbleColor
    if (_tmpBubbleColor == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpBubbleColor)
    }
    val _tmp_6: String? = Converters.convertBlogToJson(entity.chatAnnouncement)
    if (_tmp_6 == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmp_6)
    }
    val _tmp_7: String? = Converters.convertDiceToJson(entity.dice)
    if (_tmp_7 == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmp_7)
    }
    // diceSideId is nullable, so a missing side stays NULL instead of becoming 0.
    val _tmpDiceSideId: Int? = entity.diceSideId
    if (_tmpDiceSideId == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpDiceSideId.toLong())
    }
    val _tmp_8: String? = Converters.convertPollToJson(entity.poll)
    if (_tmp_8 == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmp_8)
    }
    // nft and merch both go through NftConverters, and author and userTreasureOwner both go
    // through UserConverters, so the two columns in each pair share one JSON format.
    val _tmp_9: String? = NftConverters.toJson(entity.nft)
    if (_tmp_9 == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmp_9)
    }
    val _tmp_10: String? = NftConverters.toJson(entity.merch)
    if (_tmp_10 == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmp_10)
    }
    val _tmp_11: String? = ListMyTreasureConverters.toJson(entity.userTreasureList)
    if (_tmp_11 == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, _tmp_11)
    }
    val _tmp_12: String? = UserConverters.toJson(entity.userTreasureOwner)
    if (_tmp_12 == null) {
      statement.bindNull(21)
    } else {
      statement.bindString(21, _tmp_12)
    }
    val _tmp_13: String? = Converters.convertMediaToJson(entity.bubbleMedia)
    if (_tmp_13 == null) {
      statement.bindNull(22)
    } else {
      statement.bindString(22, _tmp_13)
    }
    val _tmpBubbleTextColor: String? = entity.bubbleTextColor
    if (_tmpBubbleTextColor == null) {
      statement.bindNull(23)
    } else {
      statement.bindString(23, _tmpBubbleTextColor)
    }
    // bubbleNftId fills the final placeholder, 24; adding a column needs matching edits to
    // createQuery and a new bind at 25.
    val _tmpBubbleNftId: Long? = entity.bubbleNftId
    if (_tmpBubbleNftId == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpBubbleNftId)
    }
  }
}
