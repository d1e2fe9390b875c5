/*
 * Room type converters that store a String-keyed map of EditingMedia as one JSON string through
 * moshi. A null value maps to null in both directions.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class EditingMediaMapConverters {
    companion object {
        /**
         * Map::class alone loses its key and value types, so this parameterized type is built once
         * and passed to every adapter lookup.
         */
        val type: ParameterizedType = Types.newParameterizedType(
            Map::class.java,
            String::class.java, EditingMedia::class.java
        )

        @JvmStatic
        @TypeConverter
        fun fromJson(json: String?): Map<String, EditingMedia>? {
            if (json == null) return null
            return moshi.adapter<Map<String, EditingMedia>>(type).fromJson(json)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(value: Map<String, EditingMedia>?): String? {
            if (value == null) return null
            return moshi.adapter<Map<String, EditingMedia>>(type).toJson(value)
        }
    }
}
