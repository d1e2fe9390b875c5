/*
 * Room queries over search_term for one owner: a paged list newest first, a clear, an upsert and a
 * paged prefix match.
 */
package com.zenlevo.mercury.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.paging.DataSource

@Dao
interface SearchTermDao {

    @Query("SELECT * FROM search_term WHERE ownerId = :ownerId ORDER BY createdTime DESC")
    fun getAll(ownerId: Long): DataSource.Factory<Int, SearchTerm>
    @Query(value = "DELETE FROM search_term WHERE ownerId = :ownerId")
    fun deleteAll(ownerId: Long)
    //inserts searchTerm if it doesn't exist or updates
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    /**
     * REPLACE on the same term swaps the row, so saving it again with a later createdTime moves it
     * to the top of getAll.
     */
    fun update(term: SearchTerm)
    /**
     * Appending % makes a prefix match; SQLite LIKE ignores ASCII case, and % or _ typed in term
     * act as wildcards.
     */
    @Query("SELECT * FROM search_term WHERE ownerId = :ownerId AND term LIKE :term || '%' ORDER BY createdTime DESC")
    fun findMatchedList(term: String, ownerId: Long) : DataSource.Factory<Int, SearchTerm>
}
