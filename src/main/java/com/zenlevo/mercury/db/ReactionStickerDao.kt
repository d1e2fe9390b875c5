/*
 * Room access to the recent_stickers table. updateStickerUsed records a use by an IGNORE insert
 * and, when that reports a conflict, updates the stored time instead. recentStickers lists all of
 * an owner's rows, recentlyUsedStickers the 15 newest by modifiedTime, and clearRecentStickers
 * drops them.
 */
package com.zenlevo.mercury.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenlevo.mercurymodel.Sticker

@Dao
abstract class ReactionStickerDao {
    /**
     * Concrete in an abstract class so Room's generated subclass supplies the insert and update
     * queries this method calls.
     */
    open fun updateStickerUsed (ownerId : Long, sticker: Sticker, modifiedTime : Long) {
        val added = insertSticker(ReactionSticker(
            ownerId = ownerId,
            stickerId = sticker.stickerId,
            stickerName = sticker.name,
            stickerMedia = sticker.media ,
            modifiedTime = modifiedTime
        ))
        // With IGNORE, Room returns the new row id or -1 when a row with the same ownerId,
        // stickerId and modifiedTime exists; only then are this owner's rows for the sticker set
        // to modifiedTime.
        if (added == -1L) {
            updateModifiedTime(ownerId, sticker.stickerId, modifiedTime)
        }
    }

    @Insert (onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertSticker(sticker: ReactionSticker) :Long

    @Insert (onConflict = OnConflictStrategy.IGNORE)
    /**
     * Rows whose key already exists are skipped.
     */
    abstract fun insertStickers(stickers: List<ReactionSticker>)

    @Query ("SELECT stickerId, stickerName, stickerMedia FROM recent_stickers WHERE ownerId = :ownerId")
    abstract fun recentStickers(ownerId:Long) : List<ReactionSticker>

    @Query ("UPDATE recent_stickers SET modifiedTime =:modifiedTime WHERE ownerId = :ownerId AND stickerId = :stickerId")
    abstract fun updateModifiedTime (ownerId:Long, stickerId: Long,  modifiedTime: Long)

    @Query ("DELETE FROM recent_stickers WHERE ownerId = :ownerId")
    abstract fun clearRecentStickers (ownerId: Long)

    /**
     * Sorted by modifiedTime descending and capped at 15, so with 20 stored rows the 5 oldest are
     * left out.
     */
    @Query ("SELECT stickerId, stickerName, stickerMedia FROM recent_stickers WHERE ownerId = :ownerId ORDER BY modifiedTime DESC LIMIT 15")
    abstract fun recentlyUsedStickers(ownerId: Long) :List<ReactionSticker>
}
