/*
 * Keeps one start timestamp per event name, and a repeated start keeps the first one. end returns
 * the elapsed milliseconds once, or null if the event was never started.
 */
package com.zenlevo.hermes.telemetry

class DurationTracker {
    private val namedDurations = mutableMapOf<String, Long>()

    fun start(event: String) {
        if (namedDurations[event] == null) {
            namedDurations[event] = System.currentTimeMillis()
        }
    }

    fun end(event: String): Long? =
        namedDurations[event]
            ?.let { duration ->
                namedDurations.remove(event)
                System.currentTimeMillis() - duration
            }
}
