/*
 * Room DAO for UserDraft rows that implements the DraftDao operations keyed by draftId and adds a
 * paged list per user.
 */
package com.zenlevo.mercury.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.paging.DataSource

@Dao
interface UserDraftDao : DraftDao<UserDraft> {
    /**
     * Newest edits come first, and the factory feeds paged lists.
     */
    @Query("SELECT * FROM UserDraft WHERE userId = :userId ORDER BY modifiedTime DESC")
    fun getAll(userId: Long): DataSource.Factory<*, UserDraft>

    @Transaction
    @Query("SELECT * FROM UserDraft WHERE draftId = :draftId")
    override fun get(draftId: String): UserDraft

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun update(draft: UserDraft)

    @Query("DELETE FROM UserDraft WHERE draftId = :draftId")
    override fun delete(draftId: String)
}
