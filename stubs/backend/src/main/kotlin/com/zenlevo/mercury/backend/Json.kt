// Part of the local stand-in for the app's server (stubs/backend): the JSON it reads and writes.
// Bodies are read into plain maps and answers built as maps, with the field names of the app's
// Moshi models (com.zenlevo.mercury.model, com.zenlevo.mercurymodel); a null value is left out,
// as the models' defaults fill it.
package com.zenlevo.mercury.backend

import com.squareup.moshi.Moshi

typealias JsonMap = Map<String, Any?>

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun write(value: Any?): String = adapter.toJson(value)

    /** An object body; an empty body reads as an empty object. */
    @Suppress("UNCHECKED_CAST")
    fun readObject(text: String): JsonMap {
        if (text.isBlank()) return emptyMap()
        return whole(adapter.fromJson(text)) as? JsonMap ?: throw ApiError(400, BAD_REQUEST, "A JSON object is expected")
    }

    /**
     * Moshi reads every JSON number as a Double; whole ones become Longs again, so that what is
     * kept and sent back (a message's type, seqId, media ids) is written as the app sent it.
     */
    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.rint(value) && Math.abs(value) < 9.007199254740992E15) value.toLong() else value
        is Map<*, *> -> value.entries.associate { (k, v) -> k as String to whole(v) }
        is List<*> -> value.map { whole(it) }
        else -> value
    }
}

fun JsonMap.long(name: String): Long? = (this[name] as? Number)?.toLong()

fun JsonMap.int(name: String): Int? = (this[name] as? Number)?.toInt()

fun JsonMap.string(name: String): String? = this[name] as? String

@Suppress("UNCHECKED_CAST")
fun JsonMap.obj(name: String): JsonMap? = this[name] as? JsonMap

fun JsonMap.longList(name: String): List<Long> = (this[name] as? List<*>)?.mapNotNull { (it as? Number)?.toLong() } ?: emptyList()

/**
 * An error the app reads through MercuryCallAdapterFactory: the HTTP status, and in the body the
 * apiCode (the codes of the app's APIError) and apiMsg. A null code sends no apiCode, which the
 * app reads as a ServerException.
 */
class ApiError(val httpStatus: Int, val code: Int?, message: String) : Exception(message) {
    fun body(): String = Json.write(mapOf("apiCode" to code, "apiMsg" to message))
}

// The codes of the app's APIError that this server answers with.
const val BAD_REQUEST = 1001
const val CODE_PASSWORD_ERROR = 2006
const val EMAIL_NOT_EXIST = 2009
const val INVALID_PHONE_NUMBER = 2013
const val PHONE_NUMBER_ALREADY_REGISTERED = 2014
const val PHONE_NUMBER_NOT_EXIST = 2016
const val INVALID_EMAIL_FORMAT = 2022
const val INVALID_PTOKEN = 2023
const val USER_NOT_FOUND = 2034
const val EMAIL_ALREADY_REGISTERED = 2038
const val CHAT_NOT_JOINED = 6000
const val CHAT_NOT_FOUND = 6001
const val CHAT_SENDER_NOT_ALLOWED = 6014
const val CHAT_CAN_NOT_JOIN = 6029
