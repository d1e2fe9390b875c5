/*
 * Lets Moshi read and write values declared as the TypedAttachment interface by delegating to the
 * adapter for TypedAttachmentImpl. Reading yields a TypedAttachmentImpl or null, while writing
 * serializes only values of that class.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.mercury.ui.richtext.TypedAttachmentImpl
import com.zenlevo.mercurymodel.TypedAttachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class TypedAttachmentAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try its other factories; for example, List<TypedAttachment>
        // has raw type List, so its outer type is not handled here.
        if (Types.getRawType(type) != TypedAttachment::class.java || annotations.isNotEmpty()) {
            return null
        }

        // The delegate is looked up once per create call and captured by the anonymous adapter
        // below.
        val adapter = moshi.adapter(TypedAttachmentImpl::class.java)

        return object : JsonAdapter<TypedAttachment>() {
            override fun fromJson(reader: JsonReader): TypedAttachment? {
                return adapter.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: TypedAttachment?) {
                // Null, or any other TypedAttachment implementation, writes a JSON null.
                if (value is TypedAttachmentImpl) {
                    adapter.toJson(writer, value)
                } else {
                    writer.nullValue()
                }
            }
        }
    }
}
