/*
 * Supplies JSNUMBER_ADAPTER, made null-safe, only when the raw requested type is boxed
 * java.lang.Double, and returns null for every other type so Moshi tries its next factory.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types


import java.lang.reflect.Type

class JSNumberAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)

        if (rawType != Double::class.javaObjectType) {
            return null
        }

        return JSNUMBER_ADAPTER.nullSafe()
    }
}
