/*
 * Room row keying a User by userId, with its fields flattened into columns by @Embedded.
 */
package com.zenlevo.mercury.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenlevo.mercurymodel.User

@Entity
data class UserRecord(
    @PrimaryKey var userId: Long,
    @Embedded var user: User
)
