/*
 * Room row recording a sticker an owner used, with its name and media, read back for the
 * recent-stickers list; the key spans owner, sticker and modifiedTime.
 */
package com.zenlevo.mercury.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import com.zenlevo.mercurymodel.Media

/**
 * The ownerId and modifiedTime index serves the newest-first query in ReactionStickerDao.
 */
@Entity(
    tableName = "recent_stickers",
    primaryKeys = ["ownerId", "stickerId", "modifiedTime"],
    indices = arrayOf(Index(value = ["ownerId", "modifiedTime"]))
)
@Keep
data class ReactionSticker(
    val ownerId: Long,
    val stickerId: Long,
    val stickerName: String?,
    val stickerMedia: Media?,
    val modifiedTime: Long,
)
