package com.zenlevo.hermes.utils

import android.os.Bundle
import androidx.core.os.bundleOf

fun <E> List<E>.getHead(count: Int): List<E> {
    if (count == 0) return emptyList()
    // Returns the receiver itself, not a copy.
    if (size <= count) return this
    return subList(0, count)
}

fun <E> List<E>.getTail(count: Int): List<E> {
    if (count == 0) return emptyList()
    if (size <= count) return this
    return subList(size - count, size)
}

inline fun <E> List<E>.segment(
    predicate: (previous: E, next: E) -> Boolean
): List<List<E>> {
    val segments = mutableListOf<List<E>>()
    val cursor = mutableListOf<E>()

    for (item in this) {
        // True joins item to the current segment, false starts a new one; e.g. [1,2,4] with next
        // == previous + 1 gives [[1,2],[4]].
        val shouldSegment = cursor.lastOrNull()?.let { predicate(it, item) } ?: false

        if (!shouldSegment) {
            if (cursor.isNotEmpty()) {
                // Copied because cursor is cleared and reused.
                segments.add(ArrayList(cursor))
            }

            cursor.clear()
        }

        cursor.add(item)
    }

    if (cursor.isNotEmpty()) {
        segments.add(ArrayList(cursor))
    }

    return ArrayList(segments)
}

/**
 * Converts a map to a Bundle.
 *
 * This is a convenience extension that flattens the map into a Bundle.
 *
 * Example:
 * ```kotlin
 * val map = mapOf("id" to "123", "type" to "video")
 * val bundle = map.toBundle()
 * ```
 */
fun Map<String, Any?>.toBundle(): Bundle = bundleOf(
    *map { (key, value) ->
        key to value
    }.toTypedArray()
)
