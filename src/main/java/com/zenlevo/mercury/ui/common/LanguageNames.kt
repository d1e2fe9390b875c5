package com.zenlevo.mercury.ui.common

import android.content.Context
import java.lang.reflect.ParameterizedType
import json.JsonAdapterFactory
import json.JsonMapper
import jsonbuilder.JsonMapperBuilder
import jsonutil.JsonUtil
import types.DbQueryUtil

/**
 * The JSON is parsed once, on first access; a null parse result throws there.
 */
object LanguageNames {
    val moshi: JsonMapper = JsonMapper(JsonMapperBuilder().also { it.add(JsonAdapterFactory(6)) })
    val type: ParameterizedType = DbQueryUtil.newParameterizedType(Map::class.java, String::class.java, Map::class.java, String::class.java, String::class.java)

    // language code -> (language code of the display language -> name of the language)
    val theMap: Map<String, Map<String, String>> = moshi.adapter<Any>(type, JsonUtil.NO_ANNOTATIONS, null).fromJson(LANGUAGE_NAMES_JSON)!! as Map<String, Map<String, String>>

    fun getName(code: String, context: Context): LanguageNameSpec {
        val nameByItself = theMap[code]?.get(code)
        // Without a canonical UI language code, the display name is looked up under "en".
        val localCode = getCanonicalLanguageCode(context) ?: "en"
        val nameByUi = theMap[code]?.get(localCode)
        // A missing entry falls back to the raw code, so neither name is null.
        return LanguageNameSpec(code, nameByUi ?: code, nameByItself ?: code)
    }

    val supportedLanguageCodes: List<String>
        get() = CANONICAL_CODES
}
