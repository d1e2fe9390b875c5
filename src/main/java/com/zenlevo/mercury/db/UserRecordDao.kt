/*
 * Room DAO that reads, upserts and deletes stored User records by userId.
 */
package com.zenlevo.mercury.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenlevo.mercurymodel.User

@Dao
interface UserRecordDao {
    /**
     * Returns null when no row has this userId.
     */
    @Transaction
    @Query("SELECT * FROM UserRecord WHERE userId = :userId")
    fun get(userId: Long): UserRecord?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(record: UserRecord)

    /**
     * Stores the user under its uid, replacing the record held for that uid.
     */
    fun insert(user: User) = update(UserRecord(user.uid, user))

    /**
     * Deleting a userId with no row changes nothing.
     */
    @Query("DELETE FROM UserRecord WHERE userId = :userId")
    fun delete(userId: Long)
}
