/*
 * Room type converters that keep a List<Circle> column as one JSON array through the shared moshi
 * instance. Null passes through unchanged in both directions, so a missing list is stored as SQL
 * NULL and read back as null.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.zenlevo.mercury.model.Circle
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType

class ListOfCircleSnippetConverters {
    companion object {
        /**
         * Built once so that each adapter request carries the Circle element type; a raw List
         * would not.
         */
        val type: ParameterizedType =
            Types.newParameterizedType(List::class.java, Circle::class.java)

        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): List<Circle>? {
            return json?.let {
                moshi.adapter<List<Circle>>(
                    type,
                    Util.NO_ANNOTATIONS
                ).fromJson(json)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<Circle>?): String? {
            return value?.let {
                moshi.adapter<List<Circle>>(
                    type,
                    Util.NO_ANNOTATIONS
                ).toJson(value)
            }
        }
    }
}
