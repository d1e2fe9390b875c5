/*
 * Lets Moshi read and write a JSFunction as its "function:<id>:<paramsCount>" string.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * A Moshi adapter class
 */
class JSFunctionAdapter {
    @FromJson
    @Throws(WebBridgeError::class)
    fun fromJson(tps: String): JSFunction {
        // Action is always null here, because the string form does not carry it.
        return JSFunction.parseTPS(tps, null)
    }

    @ToJson
    fun toJson(f: JSFunction): String {
        return f.toTps()
    }
}
