/*
 * Room type converters that store an EventLog column as JSON text through the shared moshi
 * instance; a null value or a null column maps to null in both directions.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.zenlevo.mercury.model.EventLog

class EventLogConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): EventLog? {
            return json?.let {
                moshi.adapter(EventLog::class.java).fromJson(json)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: EventLog?): String? {
            return value?.let { moshi.adapter(EventLog::class.java).toJson(value) }
        }
    }
}
