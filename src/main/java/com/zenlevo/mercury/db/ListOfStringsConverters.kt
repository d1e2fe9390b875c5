/*
 * Room type converters that store a List<String> column as a JSON array of strings through the
 * shared moshi instance. A null list or a null column maps to null both ways.
 */
package com.zenlevo.mercury.db

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType

class ListOfStringsConverters {
    companion object {
        /**
         * Built once and shared by both converters, so the adapter knows that the elements are
         * strings.
         */
        val type: ParameterizedType =
            Types.newParameterizedType(List::class.java, String::class.java)

        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): List<String>? {
            return json?.let {
                moshi.adapter<List<String>>(type, Util.NO_ANNOTATIONS).fromJson(json)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<String>?): String? {
            return value?.let {
                moshi.adapter<List<String>>(type, Util.NO_ANNOTATIONS).toJson(value)
            }
        }
    }
}
