/*
 * Writes values into the map supplied by the caller. The param overloads accept only Int, Long,
 * Float, String and Boolean, and a repeated key overwrites the earlier value.
 */
package com.zenlevo.hermes.telemetry

class TelemetryParamBuilder(val map: MutableMap<String, Any>) {

    fun param(key: String, value: Int) {
        map[key] = value
    }

    fun param(key: String, value: Long) {
        map[key] = value
    }

    fun param(key: String, value: Float) {
        map[key] = value
    }

    fun param(key: String, value: String) {
        map[key] = value
    }

    fun param(key: String, value: Boolean) {
        map[key] = value
    }

}
