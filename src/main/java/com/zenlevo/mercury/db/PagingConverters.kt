/*
 * Room type converters that let a Pagination be stored as JSON text in one column, encoding and
 * decoding with moshi; null stays null both ways.
 */
package com.zenlevo.mercury.db

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.zenlevo.mercury.model.Pagination

@Keep
class PagingConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): Pagination? {
            return if (json == null) null else moshi.adapter(Pagination::class.java).fromJson(json)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: Pagination?): String? {
            return if (value == null) null else moshi.adapter(Pagination::class.java).toJson(value)
        }
    }
}
