/*
 * Room converter storing a map of string keys to EditPoll objects as one JSON object text, and
 * reading it back.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.zenlevo.mercury.model.EditPoll
import com.squareup.moshi.Types

class EditPollMapConverters {
    companion object {
        /**
         * Keeps keys as strings and values as EditPoll instead of untyped maps.
         */
        val type = Types.newParameterizedType(Map::class.java, String::class.java, EditPoll::class.java)

        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): Map<String, EditPoll>? {
            return json?.let { moshi.adapter<Map<String, EditPoll>>(type).fromJson(it) }
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: Map<String, EditPoll>?): String? {
            return value?.let { moshi.adapter<Map<String, EditPoll>>(type).toJson(it) }
        }
    }
}
