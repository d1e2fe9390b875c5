/*
 * Room type converters that store Merch and NFT values as JSON text through the shared moshi
 * instance, mapping null to null in both directions.
 */
package com.zenlevo.mercury.db

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT

@Keep
class NftConverters {
    companion object {
        /**
         * Both encoders can share the name toJson because Kotlin overloads them on their different
         * parameter types.
         */
        @TypeConverter
        @JvmStatic
        fun toJson(value: Merch?): String? {
            return if (value == null) null else moshi.adapter(Merch::class.java).toJson(value)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: NFT?): String? {
            return if (value == null) null else moshi.adapter(NFT::class.java).toJson(value)
        }

        @TypeConverter
        @JvmStatic
        fun fromJson(json: String?): Merch? {
            return if (json == null) null else moshi.adapter(Merch::class.java).fromJson(json)
        }

        /**
         * This decoder needs its own name because it takes the same String? as fromJson, and
         * Kotlin cannot overload on return type alone.
         */
        @TypeConverter
        @JvmStatic
        fun fromNFTJson(json: String?): NFT? {
            return if (json == null) null else moshi.adapter(NFT::class.java).fromJson(json)
        }
    }


}
