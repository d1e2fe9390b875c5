package com.zenlevo.mercury.db

import androidx.fragment.app.Bq0hZHe4xM8Cd
import androidx.room.TypeConverter
import com.zenlevo.mercury.model.Chat

class ChatConverters {
    companion object {
        /**
         * A null column stays null. The JSON read here must match what the moshi adapter in toJson
         * writes.
         */
        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): Chat? =
            json?.let { Bq0hZHe4xM8Cd.sDhlxnItN44(Chat::class.java, it) as Chat? }

        @TypeConverter
        @JvmStatic
        fun toJson(value: Chat?): String? = value?.let { moshi.adapter(Chat::class.java).toJson(it) }
    }
}
