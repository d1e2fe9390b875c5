/*
 * Room type converters that store a User as JSON text through moshi's User adapter and read it
 * back, with null on either side mapping straight to null.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.zenlevo.mercurymodel.User

class UserConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): User? {
            if (json == null) return null
            return moshi.adapter(User::class.java).fromJson(json)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: User?): String? {
            if (value == null) return null
            return moshi.adapter(User::class.java).toJson(value)
        }
    }
}
