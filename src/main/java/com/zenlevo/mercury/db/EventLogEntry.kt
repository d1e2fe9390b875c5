/*
 * One Room row per logged event, keyed by eventId; storing eventLog needs EventLogConverters
 * registered with the database.
 */
package com.zenlevo.mercury.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenlevo.mercury.model.EventLog

@Entity
data class EventLogEntry(
    @PrimaryKey val eventId: String,
    val eventTimeMs: Long,
    val eventLog: EventLog,
    val retryTimes: Int
)
