/*
 * Typed helpers over ValueEntryDao that store a Moshi-serializable value as JSON under a type key
 * built from a prefix and its class. setValue serializes and upserts, getValue parses the row back
 * into a TimedValue with its stored time, and deleteValue removes it, so each call must use the
 * same prefix and class to reach the same row.
 */
@file:JvmName("ValueEntryKt")

package com.zenlevo.mercury.db

import com.zenlevo.mercury.repository.TimedValue
import com.squareup.moshi.Moshi
import kotlin.reflect.KClass
import timber.log.Timber

fun <ValueT : Any> ValueEntryDao.deleteValue(userId: Long, typePrefix: String, objCls: KClass<ValueT>, valueId: String) {
    this.delete(userId, objCls.toDbType(typePrefix), valueId)
}

fun <ValueT : Any> ValueEntryDao.getValue(moshi: Moshi, ownerId: Long, typePrefix: String, objCls: KClass<ValueT>, valueId: String): TimedValue<ValueT>? {
    val type = objCls.toDbType(typePrefix)
    val entry = this.get(ownerId, type, valueId)
    return entry?.let {
        try {
            val value = moshi.adapter(objCls.java).fromJson(entry.jsonString)
            if (value != null)
                TimedValue<ValueT>(value, entry.updatedTime)
            else
                null
        } catch (ex: Exception) {
            Timber.d("failed to parse json ${entry.jsonString}")
            // The unparsable row is deleted, so later reads return null without parsing it again.
            delete(ownerId, type, valueId)
            null
        }
    }
}

fun <ValueT : Any> ValueEntryDao.setValue(
    moshi: Moshi,
    ownerId: Long,
    typePrefix: String,
    objCls: KClass<ValueT>,
    valueId: String,
    obj: ValueT,
    updatedTime: Long = System.currentTimeMillis()
) {
    val type = objCls.toDbType(typePrefix)
    val jsonString = moshi.adapter(objCls.java).toJson(obj)
    // When the adapter yields null JSON, nothing is written.
    if (jsonString != null)
        this.update(ValueEntry(updatedTime, valueId, ownerId, type, jsonString))
}

// Stored type key: the prefix followed by the class description.
private fun <ValueT : Any> KClass<ValueT>.toDbType(prefix: String): String {
    return prefix + this
}
