/*
 * Room queries for the reactions table: single upserts, lookups by the full composite key as a
 * value or observed LiveData, and deletes for one key, one owner's thread or every row of an
 * owner.
 */
package com.zenlevo.mercury.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReactionDao {
    /**
     * REPLACE overwrites a row with the same ownerId, parentId and stickerId, so adding again
     * updates its userIds and status.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    fun addReaction (reaction: Reaction)

    /**
     * Returns null when no row has that key.
     */
    @Query("SELECT * FROM reactions WHERE ownerId = :ownerId AND parentId = :parentId AND stickerId = :stickerId")
    fun getReaction (ownerId : Long, parentId:Long, stickerId:Long) : Reaction?

    @Query("SELECT * FROM reactions WHERE ownerId = :ownerId AND parentId = :parentId AND stickerId = :stickerId")
    fun getReactionLiveData (ownerId : Long, parentId: Long, stickerId: Long) : LiveData<Reaction?>

    @Query("DELETE FROM reactions WHERE ownerId = :ownerId AND parentId = :parentId AND stickerId = :stickerId")
    fun deleteReaction (ownerId : Long, parentId: Long, stickerId: Long)

    @Query("DELETE FROM reactions WHERE ownerId =:ownerId AND threadId =:threadId")
    fun clearReactions (ownerId : Long, threadId: Long)

    @Query ("DELETE FROM reactions WHERE ownerId = :ownerId")
    /**
     * Removes every reaction row of the owner across all threads.
     */
    fun clearRelations (ownerId: Long)

    /**
     * IGNORE keeps rows already stored; a batch entry with an existing key is dropped, not merged.
     */
    @Insert (onConflict = OnConflictStrategy.IGNORE)
    fun insertReactions (reactions: List<Reaction>)
}
