package com.zenlevo.mercury.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserRecordDao {
    /**
     * Returns null when no record exists for userId.
     */
    @Transaction
    @Query("SELECT * FROM UserRecord WHERE userId = :userId")
    fun get(userId: Long): UserRecord?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(record: UserRecord)

    /**
     * Deleting an absent userId changes nothing.
     */
    @Query("DELETE FROM UserRecord WHERE userId = :userId")
    fun delete(userId: Long)
}
