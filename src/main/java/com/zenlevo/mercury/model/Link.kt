/*
 * Flattens a Uri's query into a name-to-value HashMap; a repeated name keeps its first value, and
 * an empty query gives an empty map.
 */
package com.zenlevo.mercury.model

import android.net.Uri
import java.util.HashMap

fun Uri.getQueryKeyValueMap(): HashMap<String, String> {
    val hashMap = HashMap<String, String>()

    for (key in queryParameterNames) {
        hashMap[key as String] = getQueryParameter(key) as String
    }
    return hashMap
}
