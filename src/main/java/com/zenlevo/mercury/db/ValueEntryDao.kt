/*
 * Room DAO for ValueEntry rows, each addressed by its ownerId, type and valueId key, with
 * blocking, suspending and LiveData lookups.
 */
package com.zenlevo.mercury.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ValueEntryDao {
    /**
     * Null when nothing matches, and at most one row can match because the three columns form the
     * primary key.
     */
    @Query("SELECT * FROM ValueEntry WHERE ownerId = :ownerId AND type = :type AND valueId = :valueId")
    fun get(ownerId: Long, type: String, valueId: String): ValueEntry?

    @Query("SELECT * FROM ValueEntry WHERE ownerId = :ownerId AND type = :type AND valueId = :valueId")
    suspend fun suspendGet(ownerId: Long, type: String, valueId: String): ValueEntry?

    @Query("SELECT * FROM ValueEntry WHERE ownerId = :ownerId AND type = :type AND valueId = :valueId")
    fun getLiveData(ownerId: Long, type: String, valueId: String): LiveData<ValueEntry?>

    /**
     * REPLACE overwrites the row with the same key, so this also inserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(entry: ValueEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun suspendUpdate(entry: ValueEntry)

    @Query("DELETE FROM ValueEntry WHERE ownerId = :ownerId AND type = :type AND valueId = :valueId")
    fun delete(ownerId: Long, type: String, valueId: String)

    /**
     * Clears every value of an owner, whatever its type.
     */
    @Query("DELETE FROM ValueEntry WHERE ownerId = :ownerId")
    fun deleteForOwner(ownerId: Long)
}
