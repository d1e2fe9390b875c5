/*
 * Room type converters that store a nullable EditingMedia as a single JSON string through the
 * shared moshi instance. A null value maps to null in both directions, so empty columns never
 * reach the adapter.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter

class EditingMediaConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): EditingMedia? {
            if (json == null) return null
            return moshi.adapter(EditingMedia::class.java).fromJson(json)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: EditingMedia?): String? {
            if (value == null) return null
            return moshi.adapter(EditingMedia::class.java).toJson(value)
        }
    }
}
