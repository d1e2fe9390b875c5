package com.zenlevo.mercury.rtc

// Bit 0 marks a presenter, bit 4 a screen-share host.
inline val Int.isAudience: Boolean
    get() = this and 1 == 0

/**
 * isPresenter and isAudience test the same bit, so exactly one holds.
 */
inline val Int.isPresenter: Boolean
    get() = this and 1 == 1

inline val Int.isScreenViewer: Boolean
    get() = this and (1 shl 4) == 0

/**
 * Bit 4 is separate from bit 0: 17 is both presenter and screen host.
 */
inline val Int.isScreenHost: Boolean
    get() = this and (1 shl 4) == (1 shl 4)

/**
 * Unlike getOrPut, a null default is returned but not stored, so later calls retry it.
 */
fun <K, V> MutableMap<K, V>.getOrPutNull(key: K, defaultValue: Function0<V?>): V? {
    val value = get(key)
    return if (value == null) {
        val answer = defaultValue()
        if (answer != null) {
            put(key, answer)
        }
        answer
    } else {
        value
    }
}
