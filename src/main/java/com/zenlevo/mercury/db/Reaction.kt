/*
 * Room row for one sticker reaction under a parent, keyed by owner, parent and sticker, so an
 * owner holds one row per sticker per parent.
 */
package com.zenlevo.mercury.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import com.zenlevo.mercurymodel.Media

/**
 * The threadId index serves ReactionDao.clearReactions, which deletes by owner and thread.
 */
@Entity(
    tableName = "reactions",
    primaryKeys = ["ownerId", "parentId", "stickerId"],
    indices = arrayOf(Index(value = ["threadId" ]))
)
@Keep
data class Reaction (
    val ownerId :Long,
    val threadId :Long,
    val parentId : Long,
    val stickerId : Long,
    val stickerName: String?,
    val stickerMedia: Media?,
    val userIds: List<Long>,
    val createdTime :Long,
    val status :Int = MessageStatus.DEFAULT
)
