/*
 * Room type converters that store a List<UserCollection> column as a single JSON array through the
 * shared moshi instance. A null list or a null column maps to null in both directions, so the
 * column may hold SQL NULL.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.zenlevo.mercury.model.UserCollection
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType

class ListMyTreasureConverters {
    companion object {
        /**
         * The parameterized type is built once and reused for every adapter lookup, because a raw
         * List class would lose the UserCollection element type that Moshi needs.
         */
        val type: ParameterizedType =
            Types.newParameterizedType(List::class.java, UserCollection::class.java)

        @TypeConverter
        @JvmStatic
        fun fromUserCollectionJson(json: String?): List<UserCollection>? {
            return json?.let {
                moshi.adapter<List<UserCollection>>(
                    type,
                    Util.NO_ANNOTATIONS
                ).fromJson(json)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<UserCollection>?): String? {
            return value?.let {
                moshi.adapter<List<UserCollection>>(
                    type,
                    Util.NO_ANNOTATIONS
                ).toJson(value)
            }
        }
    }
}
