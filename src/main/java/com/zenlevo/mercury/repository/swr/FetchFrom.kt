/*
 * Bit-flag constants naming the source a fetched value came from.
 */
package com.zenlevo.mercury.repository.swr

object FetchFrom {
    const val REMOTE = 0b01
    const val CACHE = 0b10
}
