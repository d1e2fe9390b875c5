/*
 * Room row for a saved search; term alone is the primary key.
 */
package com.zenlevo.mercury.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity (tableName = "search_term")
@Keep
data class SearchTerm (
    @PrimaryKey
    var term: String = "",
    var ownerId: Long = 0,
    var createdTime:Long= 0

)
