/*
 * Room access to stored event rows: update inserts or overwrites by eventId, get returns up to
 * count rows with the oldest eventTimeMs first, and the deletes remove one row or all of them.
 */
package com.zenlevo.mercury.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventLogEntryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(entry: EventLogEntry)

    @Query("SELECT * FROM eventlogentry ORDER BY eventTimeMs ASC LIMIT :count")
    fun get(count: Int): List<EventLogEntry>

    @Query("DELETE FROM eventlogentry")
    fun deleteAll()

    @Query("DELETE FROM eventlogentry WHERE eventId = :eventId")
    fun delete(eventId: String)
}
