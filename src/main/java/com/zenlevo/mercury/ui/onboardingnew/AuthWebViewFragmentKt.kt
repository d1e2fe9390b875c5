/*
 * Provides the shared moshi instance and flattens multi-valued header maps into one comma-joined
 * string per name.
 */
package com.zenlevo.mercury.ui.onboardingnew

import com.zenlevo.mercury.repository.MyMoshi

internal val moshi= MyMoshi.build()

fun Map<String, List<String>>.toHeaderMap(): Map<String, String> {
    val delimiter = ", "
    val map = mutableMapOf<String, String>()
    for ((k, v) in this) {
        // An empty value list yields an empty string, and the key is kept.
        val v3 = v.joinToString(separator = delimiter)
        map.put(k, v3)
    }
    return map
}
