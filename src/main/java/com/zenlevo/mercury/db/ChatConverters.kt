/*
 * Room converters that store a Chat column as JSON text through Moshi and parse it back; null maps
 * to null in both directions.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.zenlevo.mercury.model.Chat

class ChatConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): Chat? =
            json?.let { moshi.adapter(Chat::class.java).fromJson(it) }

        @TypeConverter
        @JvmStatic
        fun toJson(value: Chat?): String? = value?.let { moshi.adapter(Chat::class.java).toJson(it) }
    }
}
